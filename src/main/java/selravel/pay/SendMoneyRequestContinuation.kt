/*
 * Sends the payment described by the submit view model's paymentDataState, stores the result in
 * paymentStatus and, on success, tracks a transfer event. A blank contactSubtitle is replaced by a
 * string resource.
 */
package selravel.pay

import app.analytics.screen.PaymentEvent
import banking.TransferResult
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.money.Amount

class SendMoneyRequestContinuation(
    private val viewModel: PayContactSubmitViewModel,
    private val message: String
) {
    suspend operator fun invoke() {
        // Both amount and contactId must be set before invoke; the !! operators throw a
        // NullPointerException otherwise.
        val amount = viewModel.paymentDataState.value?.amount!!
        val contactId = viewModel.paymentDataState.value?.contactId
        val amountValue = amount.value
        val currencyCode = amount.currency.currencyCode
        val locDescription = viewModel.contactSubtitle.value
            .let { if (it.isNullOrBlank())
                viewModel.getStringRes(R.string.payment_hint_paidFromWitty) else it }

        val result = viewModel.paymentRepository.sendPaymentToContact(
            contactId!!, amountValue, currencyCode, locDescription, message
        )
        viewModel.paymentStatus.value = result
        // Both immediate and next-banking-day success count as a made transfer; any other status
        // only updates paymentStatus.
        if (result.status in listOf(TransferResult.SUCCESS, TransferResult.SUCCESS_NEXT_BANKING_DAY)) {
            viewModel.walletRepository.trackEvent(PaymentEvent.InAppTransferMade(amount))
        }
    }
}
