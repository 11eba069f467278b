package app.bankTransfer.payConfirm

import androidx.lifecycle.viewModelScope
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.fx.WelveTixSourceType

class ExchangeRateValidityTimer(private val viewModel: BeneficiaryConfirmViewModel) {
    /**
     * The label shows 15 minus the tick: at tick 4 it reads 11 seconds, at tick 15 it reads 0.
     */
    suspend fun startExchangeRateValidityTimerIfNeeded() {
        // Counts down the seconds the current rate stays valid.
        viewModel.exchangeRateRepository.start(periodInSeconds = 15) { tick ->
            viewModel.validityText.value = viewModel.getFormattedString(
                R.string.payment_label_validForTimerSeconds, (15 - tick).toString()
            )
        }

        viewModel.jobs.launch("refreshExchangeRate", viewModel.viewModelScope) {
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
}
