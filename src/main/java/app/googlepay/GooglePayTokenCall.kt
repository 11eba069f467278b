/*
 * Starts tokenization of a card through the view model's wallet provider, using the card token's
 * reference id and a second string from the pair.
 */
package app.googlepay

import app.card.CardToken
import tech.prirelix.global.feature.cards.google.pay.CardGooglePayFragment

class GooglePayTokenCall(private val fragment: CardGooglePayFragment) : (Pair<CardToken, String>) -> Unit {
    override fun invoke(it: Pair<CardToken, String>) {
        val walletProvider = fragment.viewModel.walletProvider
        val activity = fragment.requireActivity()
        val referenceId = it.first.referenceId
        val googleReferenceNumber = it.second
        // The last argument, 1401, matches the value GooglePayCreateCall passes.
        walletProvider.tokenize(activity, referenceId, 4, googleReferenceNumber, 4, 1401)
    }
}
