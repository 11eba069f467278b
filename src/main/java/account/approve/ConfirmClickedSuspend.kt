package account.approve

class ConfirmClickedSuspend(
    private val viewModel: AccountApproveCreationViewModel
) {
    /**
     * Needs selectedCurrency to be set, or it throws; completion fires only after
     * fetchExchangeRate returns normally.
     */
    suspend operator fun invoke() {
        viewModel.repository.fetchExchangeRate(
            viewModel.selectedCurrency.value!!.currencyCode
        )
        viewModel.completionEvent.value = Unit
    }
}
