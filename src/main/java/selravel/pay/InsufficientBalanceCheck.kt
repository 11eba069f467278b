/*
 * Error filter for the onError slot of launch that turns an InsufficientBalanceException into an
 * insufficientFundsEvent signal and returns true; any other throwable returns false.
 */
package selravel.pay

import tech.prirelix.global.domain.exeption.business.fx.InsufficientBalanceException

class InsufficientBalanceCheck(
    private val viewModel: PayContactSubmitViewModel
) : (Throwable) -> Boolean {
    override fun invoke(it: Throwable): Boolean {
        return if (it is InsufficientBalanceException) {
            viewModel.insufficientFundsEvent.value = Unit
            true
        } else false
    }
}
