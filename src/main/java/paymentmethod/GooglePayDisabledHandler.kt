package paymentmethod

import judo.payment.DefaultPaymentMethod
import tech.prirelix.global.R
import tech.prirelix.global.feature.topUp.method.payment.PaymentMethodFragment

/**
 * Chooses Google Pay when card payments through it are allowed, otherwise says they are not.
 */
class GooglePayDisabledHandler(private val fragment: PaymentMethodFragment) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        PaymentMethodFragment.showDialogOrRun(fragment, isEnabled, R.string.payment_label_paymentWithCardsDisabled) {
            PaymentMethodFragment.returnPaymentMethod(fragment, DefaultPaymentMethod)
        }
    }
}
