// Stand-in for SNSSession of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
// The SDK server's address and the applicant's access token (renewed when it expires).
package com.ixrevan.sns.core.common

class SNSSession(val url: String, @Volatile var accessToken: String) : java.io.Serializable {
    /** The verification flow (level) the session was started for; null for the default one. */
    var flowName: String? = null

    /** The locale the SDK's texts are asked for. */
    var locale: java.util.Locale = java.util.Locale.getDefault()
}
