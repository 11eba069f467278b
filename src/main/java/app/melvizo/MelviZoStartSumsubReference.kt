/*
 * Takes an access token and starts the Sumsub SDK for the fragment. It gets a builder from the
 * fragment's provider and attaches the provider's error and final-state handlers. It then builds
 * the instance, stores it back on the provider and launches it.
 */
package app.melvizo

import app.kyc.sdk.SumsubSdk
import app.kyc.sumsub.SumsubProvider
import com.ixrevan.sns.core.data.model.SNSSDKState
import tech.prirelix.global.feature.user.kyc.retry.MelviZoFragment

class MelviZoStartSumsubReference(private val receiver: MelviZoFragment) : (String) -> Unit {
    override fun invoke(token: String) {
        // The fragment builds its SumsubProvider once, on first use.
        val sumsubProvider: SumsubProvider = receiver.sumsubSession
        val builder: SumsubSdk.Builder = sumsubProvider.createBuilder(receiver.requireActivity(), token)

        val onStateChanged: (SNSSDKState, SNSSDKState) -> Unit = sumsubProvider.onFinalStateChanged
        builder.withHandlers(sumsubProvider.onError, onStateChanged)

        val sdk = SumsubSdk.Instance(builder)
        sumsubProvider.sdk = sdk
        sdk.launch()
    }
}
