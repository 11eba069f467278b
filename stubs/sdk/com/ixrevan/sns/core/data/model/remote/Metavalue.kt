// Stand-in for Metavalue of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
// One key/value answer sent with the applicant's data.
package com.ixrevan.sns.core.data.model.remote

data class Metavalue(val key: String, val value: String?)
