package contactpay

import app.fragment.navigateSafely
import app.ui.binding8.AmountInputBinding
import selravel.pay.ToPaymentSubmitAction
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
        val quaviVia = fragment.viewModel.contactState.value?.quaviVia ?: false
        fragment.navigateSafely(ToPaymentSubmitAction(paymentData, quaviVia))
    }
}
