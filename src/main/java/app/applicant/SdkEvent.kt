package app.applicant

import com.ixrevan.sns.core.data.model.SNSSDKState

/**
 * What the identity-check SDK tells its screens' view models: the user closed it, the check ended
 * with a state, or it failed.
 */
sealed class SdkEvent {
    object Closed : SdkEvent()

    class Completed(val result: SNSSDKState) : SdkEvent()

    class Failed(val error: Throwable) : SdkEvent()
}
