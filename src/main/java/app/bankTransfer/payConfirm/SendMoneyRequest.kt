/*
 * Sends a payment for the loaded quote and beneficiary, then reports the outcome. The quote's
 * source amount and currency, the recipient id, the quote id and the optional reference go to
 * sendPaymentInCurrency. The TransferResult becomes a PaymentResultState on confirmEvents, and
 * successful statuses are also tracked as a bank-transfer analytics event.
 */
package app.bankTransfer.payConfirm

import app.analytics.screen.PaymentEvent
import banking.TransferResult
import app.dialog.ui.isSuccess
import app.dialog.ui.PaymentResultFactory
import app.dialog.ui.PaymentResultState
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.type.payment.BeneficiaryArea

class SendMoneyRequest(private val viewModel: BeneficiaryConfirmViewModel, private val reference: String?) {
    suspend fun sendMoney() {
        // The !! calls throw if quote or beneficiaryDetails is still null, so this must run only
        // after both are set.
        val q = viewModel.quote.value!!
        val amount = q.sourceAmount
        val sendingCurrency = q.sourceCurrency
        val recipient = viewModel.beneficiaryDetails.value!!

        val transferResult = viewModel.beneficiaryRepository.sendPaymentInCurrency(
            amount, sendingCurrency, recipient.id, q.id, reference
        )

        // beneficiaryDetails is read again after the suspending send, and checkNotNull throws
        // IllegalStateException with this message if it was cleared meanwhile.
        val beneficiary = checkNotNull(viewModel.beneficiaryDetails.value) { "beneficiary must not be null here" }
        val theme = checkNotNull(viewModel.themeLiveData.value) { "theme must not be null here" }
        // The result state is published for every status, successful or not.
        viewModel.confirmEvents.value =
            PaymentResultState(isSuccess(transferResult), PaymentResultFactory.create(beneficiary.userName, transferResult, theme, viewModel.amountFormatter, null))

        // Only successful transfers are tracked.
        val successList = listOf(TransferResult.SUCCESS, TransferResult.SUCCESS_NEXT_BANKING_DAY)
        if (successList.contains(transferResult.status)) {
            viewModel.feeRepository.trackEvent(PaymentEvent.BankTransferMade(
                amount = Amount(amount, sendingCurrency),
                beneficiaryArea = when (recipient.paymentArea) {
                    // paymentArea 1 maps to SEPA, 2 to NON_SEPA, and any other value leaves
                    // beneficiaryArea null.
                    1 -> BeneficiaryArea.SEPA
                    2 -> BeneficiaryArea.NON_SEPA
                    else -> null
                },
                recipientCountry = recipient.country.code
            ))
        }
    }
}
