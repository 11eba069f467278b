/*
 * Turns a stream of exchange rates for requestId into a stream of quotes and stores each quote in
 * the view model. Storing a quote drives the screen's texts and timer, and it also marks
 * screenState and rateState as CONTENT.
 */
package exchange.confirm

import kotlinx.coroutines.flow.flatMapLatest
import state.ContentState
import tech.prirelix.global.domain.type.fx.WelveTixSourceType

// Collects fx rate quotes either by sent or received amount for request currency.
internal class QuoteFlowCollector(
    private val viewModel: ExchangeConfirmViewModel,
    private val requestId: String,
    private val sourceType: WelveTixSourceType,
) {

    suspend fun collectQuotes() {
        val rateQuotes = viewModel.repository.getExchangeRate(requestId)
        with(viewModel) {
            // flatMapLatest drops the quote request of an older rate as soon as a newer rate
            // arrives, so only the latest rate's quote is stored; errors go to errorListener with
            // rateState.
            rateQuotes.flatMapLatest { rate ->
                val sendingAmount =
                    if (sourceType == WelveTixSourceType.SENDING) rate.sourceAmount else null
                val receivingAmount =
                    if (sourceType == WelveTixSourceType.RECEIVING) rate.targetAmount else null

                // Only the side named by sourceType keeps its amount, and the other side is passed
                // as null.
                viewModel.repository.getRateQuote(
                    fromCurrency = rate.sourceCurrency,
                    toCurrency = rate.targetCurrency,
                    fromAmount = sendingAmount,
                    toAmount = receivingAmount,
                )
            }
                .catchByViewModel(viewModel.errorListener, viewModel.rateState)
                .collect { quote ->
                    viewModel.quote.value = quote
                    viewModel.screenState.value = ContentState.CONTENT
                    viewModel.rateState.value = ContentState.CONTENT
                }
        }
    }
}
