// Stand-in for SNSException, the errors of the identity-check SDK, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
package com.ixrevan.sns.core.data.model

sealed class SNSException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {

    /** An error answer of the SDK's server. */
    class Api(
        val description: String?,
        val code: Int?,
        val correlationId: String?,
        val errorCode: Int?,
        val errorName: String?
    ) : SNSException(description)

    class Network(cause: Throwable?) : SNSException(cause?.message, cause)

    class Unknown(cause: Throwable? = null) : SNSException(cause?.message, cause)
}
