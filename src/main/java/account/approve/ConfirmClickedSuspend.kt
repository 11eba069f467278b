package account.approve

import accountadd.AccountApproveCreationViewModel

class ConfirmClickedSuspend(
    private val viewModel: AccountApproveCreationViewModel
) : suspend () -> Unit {
    /**
     * Needs currency to be set, or it throws; completion fires only after
     * fetchExchangeRate returns normally.
     */
    override suspend fun invoke() {
        viewModel.repository.fetchExchangeRate(
            viewModel.currency.value!!.currencyCode
        )
        viewModel.completionEvent.value = Unit
    }
}
