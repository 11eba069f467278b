/*
 * Starts a push-tokenize request from the Google Pay card screen, passing the fragment's activity
 * to the view model's wallet provider.
 */
package app.googlepay

import tech.prirelix.global.feature.cards.google.pay.CardGooglePayFragment
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

class GooglePayCreateCall(
    private val fragment: CardGooglePayFragment,
) : (PushTokenizeRequest) -> Unit {
    override fun invoke(it: PushTokenizeRequest) {
        val walletProvider = fragment.viewModel.walletProvider
        val activity = fragment.requireActivity()
        // GooglePayTokenCall passes the same literal 1401 as its last argument.
        walletProvider.pushTokenize(activity, it, 1401)
    }
}
