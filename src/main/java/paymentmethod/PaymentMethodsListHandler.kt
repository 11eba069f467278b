package paymentmethod

import app.list.bind.TopUpItem
import tech.prirelix.global.feature.topUp.method.payment.PaymentMethodFragment

/**
 * Shows the method rows in the screen's list.
 */
class PaymentMethodsListHandler(private val fragment: PaymentMethodFragment) : (List<TopUpItem>) -> Unit {
    override fun invoke(items: List<TopUpItem>) {
        fragment.adapter.items = items
    }
}
