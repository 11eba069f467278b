/*
 * Loads the data for the payment confirmation screen. It combines the flow keyed by quoteId with
 * the one keyed by beneficiaryId. For each latest pair it builds fee and payment-method flows from
 * the quote's currencies, the beneficiary's legal type and the payment type. The results are
 * published to beneficiaryDetails and quote, and errorState moves from LOADING to CONTENT.
 */
package app.bankTransfer.payConfirm

import beneficiary.PaymentConfirm
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import state.ContentState
import tech.prirelix.global.domain.type.fx.WelveTixSourceType
import tech.prirelix.global.domain.type.payment.PaymentType

class PayBeneficiaryConfirmObserveData(
    private val viewModel: BeneficiaryConfirmViewModel,
    private val beneficiaryId: String,
    private val quoteId: String,
    private val paymentType: PaymentType,
    private val quoteSourceType: WelveTixSourceType
) {
    suspend fun observeData() {
        viewModel.errorState.value = ContentState.LOADING

        val quoteFlow = viewModel.beneficiaryRepository.getPaymentMethods(quoteId)
        val beneficiaryFlow = viewModel.paymentRepository.getPaymentDetail(beneficiaryId)

        // With flatMapLatest, a new pair from either outer flow cancels the previous inner fee and
        // method flows, so stale fees are not emitted.
        val flow = combine(quoteFlow, beneficiaryFlow) { a, b -> a to b }.flatMapLatest { (quote, beneficiary) ->
            // Only the amount on the side the quote was fixed on is sent.
            val availablePaymentFlow = viewModel.paymentRepository.getPaymentFees(
                quote.sourceCurrency,
                quote.targetCurrency,
                quote.priteTo,
                paymentType,
                quote.sourceAmount.takeIf { quoteSourceType == WelveTixSourceType.SENDING },
                quote.targetAmount.takeIf { quoteSourceType == WelveTixSourceType.RECEIVING }
            )

            val paymentFlow = viewModel.paymentRepository.getPaymentMethodsForType(
                quote.priteTo,
                quote.targetCurrency,
                beneficiary.legalType,
                paymentType
            )

            // combine waits until both flows have emitted once, then emits again on each new value
            // from either.
            combine(availablePaymentFlow, paymentFlow) { c, paymentMethods ->
                PaymentConfirm(beneficiary, c, paymentMethods)
            }
        }

        with(viewModel) {
            flow.catchByViewModel(quoteRepository, errorState)
        }.collect { (b, q) ->
            viewModel.beneficiaryDetails.value = b
            viewModel.quote.value = q
            viewModel.errorState.value = ContentState.CONTENT
        }
    }
}
