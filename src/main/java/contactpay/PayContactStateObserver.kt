package contactpay

import app.observers.ChangeDispatcher
import app.ui.binding8.AmountInputBinding
import tech.prirelix.global.domain.entity.payment.PaymentData
import tech.prirelix.global.feature.selraVel.pay.PayContactFragment

/**
 * The payment built on confirm goes on to the submit step, with the pay-by-phone flag the screen
 * was opened with. The amount field loses focus first so the keyboard does not follow.
 */
class PayContactStateObserver(
    private val binding: AmountInputBinding,
    private val fragment: PayContactFragment,
) : (PaymentData) -> Unit {
    override fun invoke(paymentData: PaymentData) {
        binding.amountEt.clearFocus()
        ChangeDispatcher(fragment, 11).onChanged(paymentData)
    }
}
