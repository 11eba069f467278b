// Stand-in for SNSSDKState, the states the identity-check SDK reports, which the
// registry does not serve (its package is named com.ixrevan.sns here; the parts of it that the
// tree holds are the app's own).
package com.ixrevan.sns.core.data.model

sealed class SNSSDKState {
    object Ready : SNSSDKState()
    object Initial : SNSSDKState()
    object Incomplete : SNSSDKState()
    object Pending : SNSSDKState()
    object TemporarilyDeclined : SNSSDKState()
    object FinallyRejected : SNSSDKState()
    object Approved : SNSSDKState()
    class ActionCompleted(val actionId: String, val answer: String?) : SNSSDKState()

    sealed class Failed(val message: String?, val exception: Throwable?) : SNSSDKState() {
        class ApplicantNotFound(message: String?, exception: Throwable? = null) : Failed(message, exception)
        class ApplicantMisconfigured(message: String?, exception: Throwable? = null) : Failed(message, exception)
        class InitialLoadingFailed(exception: Throwable?) : Failed(exception?.message, exception)
        class InvalidParameters(message: String?, exception: Throwable? = null) : Failed(message, exception)
        class NetworkError(message: String?, exception: Throwable?) : Failed(message, exception)
        class Unauthorized(exception: Throwable?) : Failed(exception?.message, exception)
        class Unknown(exception: Throwable?) : Failed(exception?.message, exception)
    }
}
