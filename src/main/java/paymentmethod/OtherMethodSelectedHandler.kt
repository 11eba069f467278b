package paymentmethod

import judo.payment.DebitCard
import tech.prirelix.global.feature.topUp.method.payment.PaymentMethodFragment

/**
 * Hands the card just added on the debit card screen back to the amount screen.
 */
class OtherMethodSelectedHandler(private val fragment: PaymentMethodFragment) : (DebitCard) -> Unit {
    override fun invoke(card: DebitCard) {
        PaymentMethodFragment.returnPaymentMethod(fragment, card)
    }
}
