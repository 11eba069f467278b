package app.bankTransfer.payConfirm

import state.ContentState
import tech.prirelix.global.domain.type.fx.WelveTixSourceType

/**
 * The "refreshExchangeRate" job: asks again for the fees of the shown quote and replaces the quote
 * with each answer. The validity timer starts it when the rate runs out; the summary's retry starts
 * it after a failed refresh.
 */
class RefreshExchangeRate(private val viewModel: BeneficiaryConfirmViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // Loading is shown and submitting reset while the quote is refreshed.
        viewModel.loadingState.value = ContentState.LOADING
        viewModel.submitting.value = false

        val q = viewModel.quote.value!!

        val paymentType = viewModel.paymentType.value
        val quoteSourceType = viewModel.quoteSourceType.value
        // As on first load, only the amount on the quote's fixed side is sent.
        val updatedQuoteFlow = viewModel.paymentRepository.getPaymentFees(
            q.sourceCurrency,
            q.targetCurrency,
            q.priteTo,
            paymentType!!,
            q.sourceAmount.takeIf { quoteSourceType == WelveTixSourceType.SENDING },
            q.targetAmount.takeIf { quoteSourceType == WelveTixSourceType.RECEIVING },
        )

        // Each fee emission replaces the quote and restores content.
        with(viewModel) {
            updatedQuoteFlow.catchByViewModel(quoteRepository, loadingState)
        }.collect { q -> viewModel.loadingState.value = ContentState.CONTENT; viewModel.quote.value = q }
    }
}
