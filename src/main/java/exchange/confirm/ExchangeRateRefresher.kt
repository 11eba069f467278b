/*
 * Re-requests a quote for the currencies and amounts of the quote already shown, keeping whichever
 * side quoteSourceType marks as fixed. ValidityTimerJob calls refresh when its countdown ends, and
 * each quote written here retriggers the view model's quote observer, which restarts that
 * countdown.
 */
package exchange.confirm

import state.ContentState
import tech.prirelix.global.domain.type.fx.WelveTixSourceType

// Reloads the fx quote for the currently shown currencies and amounts.
internal class ExchangeRateRefresher(private val viewModel: ExchangeConfirmViewModel) : suspend () -> Unit {

    /** The confirm screen's rate retry (ExchangeRateBinding) launches the refresher itself. */
    override suspend fun invoke() = refresh()

    suspend fun refresh() {
        viewModel.screenState.value = ContentState.LOADING
        viewModel.rateLoading.value = false

        // Requires a quote to be loaded already; if quote is still null this line throws.
        val result = viewModel.quote.value!!
        val sourceType = viewModel.quoteSourceType.value

        with(viewModel) {
            // SENDING keeps the source amount and RECEIVING the target amount; with any other or
            // missing type both amounts are sent as null.
            viewModel.repository.getRateQuote(
                fromCurrency = result.sourceCurrency,
                toCurrency = result.targetCurrency,
                fromAmount = if (sourceType == WelveTixSourceType.SENDING) result.sourceAmount else null,
                toAmount = if (sourceType == WelveTixSourceType.RECEIVING) result.targetAmount else null,
            )
                .catchByViewModel(viewModel.errorListener, viewModel.screenState)
                .collect { quote ->
                    viewModel.screenState.value = ContentState.CONTENT
                    viewModel.quote.value = quote
                }
        }
    }
}
