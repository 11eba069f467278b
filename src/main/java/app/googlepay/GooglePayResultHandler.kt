/*
 * Turns an add-card result into navigation from the Google Pay card screen to the result
 * destination.
 */
package app.googlepay

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.card.AddCardGooglePayResult
import tech.prirelix.global.feature.cards.google.pay.CardGooglePayFragment

class GooglePayResultHandler(private val fragment: CardGooglePayFragment) : (AddCardGooglePayResult) -> Unit {
    override fun invoke(googleAddCardResult: AddCardGooglePayResult) {
        // The result travels in the bundle built by ToGooglePayResult.
        fragment.navigateSafely(ToGooglePayResult(googleAddCardResult))
    }
}
