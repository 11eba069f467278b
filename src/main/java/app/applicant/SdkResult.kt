package app.applicant

import com.ixrevan.sns.core.data.model.SNSSDKState

/** The result the SDK's host activity hands back to the app when a screen completes the check. */
sealed class SdkResult {
    class Success(val state: SNSSDKState) : SdkResult()
}
