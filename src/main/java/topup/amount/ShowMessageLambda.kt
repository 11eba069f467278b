/*
 * Navigates to the payment method destination, handing it the received message string as its
 * argument.
 */
package topup.amount

import app.fragment.navigateSafely
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class ShowMessageLambda(private val fragment: AmountFragment)
    : Function1<String, Unit> {
    override operator fun invoke(message: String) {
        fragment.navigateSafely(ToPaymentMethodDirections(message))
    }
}
