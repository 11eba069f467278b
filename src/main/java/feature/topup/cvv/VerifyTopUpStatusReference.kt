package feature.topup.cvv

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.domain.entity.money.ThreeDSVerification

class VerifyTopUpStatusReference(private val receiver: CvvViewModel) : (ThreeDSVerification) -> Unit {
    override fun invoke(verification: ThreeDSVerification) {
        receiver.execute(receiver.viewModelScope,
            receiver.configProvider,
            errorHandler = CvvErrorHandlerRefAlt(receiver)
        ) {
            // Parameters are built before errors are cleared, so if building throws, earlier
            // errors stay shown.
            val pd = receiver.paymentManager.generateParameters(verification.paymentId)
            receiver.errorManager.clearAll()
            val result = receiver.paymentManager.verifyAndDetectTopUpStatus(judoParameters = pd)
            when (result) {
                is CompletionStatus.Cancelled -> receiver.state.value = receiver.state.value.apply {
                    progressText.value = null
                    isProgressEnabled.value = false
                }

                is CompletionStatus.Progress -> receiver.state.value = receiver.state.value.apply {
                    progressText.value = result.textRes
                    isProgressEnabled.value = true
                    progress = result.progress
                }

                is CompletionStatus.Finish -> receiver.state.value = receiver.state.value.apply {
                    isProgressEnabled.value = false
                    // Only free top-ups reset verifyThreeDSResult; otherwise it keeps its value.
                    if (result.isFree) {
                        verifyThreeDSResult = false
                    }
                }

                // A timeout leaves the state unchanged.
                CompletionStatus.TimeOut -> {
                }
            }
        }
    }
}
