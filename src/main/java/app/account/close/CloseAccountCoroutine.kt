package app.account.close

/**
 * Closes the account whose id is held by the view model and then fires the close event.
 */
internal class CloseAccountCoroutine(private val viewModel: AccountCloseViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        val accountId = viewModel.accountIdLiveData.value
        // closeEvent is set only after closeAccount returns; an exception skips it.
        viewModel.repository.closeAccount(accountId!!)
        viewModel.closeEvent.value = Unit
    }
}
