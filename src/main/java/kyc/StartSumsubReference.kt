/*
 * Builds a Sumsub SDK session from the token with the provider's error and pending-state handlers
 * attached, stores the built SDK on the provider, then launches it.
 */
package kyc

import tech.prirelix.global.feature.user.kyc.intro.KycIntroFragment

class StartSumsubReference(private val receiver: KycIntroFragment) : (String) -> Unit {
    override fun invoke(sumsubToken: String) {
        val sumsubProvider = receiver.checkerLazy.value
        val builder = sumsubProvider.createBuilder(receiver.requireActivity(), sumsubToken)
        builder.withHandlers(sumsubProvider.onError, sumsubProvider.onPendingStateChanged)
        val sdk = builder.build()
        sumsubProvider.sdk = sdk
        sdk.launch()
    }
}
