/*
 * A callback that, given an Amount, uses navigateSafely to move from the payment authorisation
 * screen to the payment-sent destination with that amount.
 */
package app.bankauth

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.feature.topUp.bankAccount.auth.PaymentAuthFragment

class PaymentAuthAmountAction(private val fragment: PaymentAuthFragment) : (Amount) -> Unit {
    override fun invoke(amount: Amount) {
        fragment.navigateSafely(ToPaymentSentAction(amount))

    }

}
