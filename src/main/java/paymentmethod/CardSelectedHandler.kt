package paymentmethod

import judo.payment.SavedDebitCard
import tech.prirelix.global.feature.topUp.method.payment.PaymentMethodFragment

/**
 * Hands the chosen saved card back to the amount screen.
 */
class CardSelectedHandler(private val fragment: PaymentMethodFragment) : (SavedDebitCard) -> Unit {
    override fun invoke(card: SavedDebitCard) {
        PaymentMethodFragment.returnPaymentMethod(fragment, card)
    }
}
