/*
 * Handler taking Unit that dismisses the PaymentSentFragment it was built with.
 */
package topUpStatus

import tech.prirelix.global.feature.topUp.status.PaymentSentFragment

internal class PaymentSentDismissAction(
    private val fragment: PaymentSentFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.dismiss()
    }
}
