package app.melvizo

import app.kyc.sdk.SumsubSdk
import app.kyc.sumsub.SumsubProvider
import com.ixrevan.sns.core.data.model.SNSSDKState
import tech.prirelix.global.feature.user.kyc.retry.MelviZoFragment

class MelviZoStartSumsubReference(private val receiver: MelviZoFragment) : (String) -> Unit {
    override fun invoke(token: String) {
        // The cast throws if the session holds anything but a SumsubProvider, including null.
        val sumsubProvider = receiver.sumsubSession.value as SumsubProvider
        val builder: SumsubSdk.Builder = sumsubProvider.createBuilder(receiver.requireActivity(), token)

        // Only final state changes are forwarded, together with the provider's error handler.
        val onStateChanged: (SNSSDKState, SNSSDKState) -> Unit = sumsubProvider.onFinalStateChanged
        builder.withHandlers(sumsubProvider.onError, onStateChanged)

        val sdk = SumsubSdk.Instance(builder)
        // The instance is kept on the provider before launch.
        sumsubProvider.activityRef = sdk
        sdk.launch()
    }
}
