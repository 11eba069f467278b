/*
 * Confirms the exchange using the requested currency, the optional destination, the current quote
 * id and requestId, then publishes whatever result comes back.
 */
package exchange.confirm

import tech.prirelix.global.domain.entity.exchange.ExchangeResult

// Sends the exchange request and publishes its result.
internal class ExchangeRequestSender(
    private val viewModel: ExchangeConfirmViewModel,
    private val requestId: String,
) {

    suspend fun send() {
        // Both non-null assertions require requestCurrency and quote to be set before send runs,
        // or this call throws.
        val result = viewModel.repository.confirmExchange(
            viewModel.requestCurrency.value!!,
            viewModel.requestDestination.value,
            viewModel.quote.value!!.id,
            requestId,
        )

        // Only Succeed and SucceedNextBusinessDay carry amounts to log; the result is published
        // below in every case.
        if (result is ExchangeResult.Succeed) {
            viewModel.sendAmountsChanged(result.from, result.to)
        } else if (result is ExchangeResult.SucceedNextBusinessDay) {
            viewModel.sendAmountsChanged(result.from, result.to)
        }

        viewModel.exchangeResultEvent.value = result
    }
}
