/*
 * Asks the view model's wallet provider to create a wallet, using the screen's activity.
 */
package app.googlepay

import tech.prirelix.global.feature.cards.google.pay.CardGooglePayFragment

class GooglePayStatusCall(private val fragment: CardGooglePayFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val walletProvider = fragment.viewModel.walletProvider
        val activity = fragment.requireActivity()
        walletProvider.createWallet(activity, 1400)
    }
}
