/*
 * Turns a failed exchange into a published result. Insufficient balance becomes Pending and a
 * server API error becomes Failed with its body, while any other error publishes nothing and
 * returns false.
 */
package exchange.confirm

import tech.prirelix.global.domain.entity.exchange.ExchangeResult
import tech.prirelix.global.domain.exeption.api.ServerApiException
import tech.prirelix.global.domain.exeption.business.fx.InsufficientBalanceException

// Maps exchange errors to exchange results; returns whether the error was handled.
internal class ExchangeRequestCallback(
    private val viewModel: ExchangeConfirmViewModel,
) : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean {
        if (error is InsufficientBalanceException) {
            viewModel.exchangeResultEvent.value = ExchangeResult.Pending
            return true
        }
        if (error is ServerApiException) {
            viewModel.exchangeResultEvent.value = ExchangeResult.Failed(error.body)
            return true
        }
        return false
    }
}
