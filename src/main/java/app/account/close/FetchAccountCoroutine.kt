/*
 * Loads an account by id as a flow. It sets the state to LOADING, routes flow errors through
 * catchByViewModel with the dispatcher and state live data, then collects.
 */
package app.account.close

import kotlinx.coroutines.flow.FlowCollector
import models.Account
import state.ContentState

/**
 * Loads the account with the given id and publishes it to the view model.
 */
internal class FetchAccountCoroutine(
    private val viewModel: AccountCloseViewModel,
    private val accountId: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.stateLiveData.value = ContentState.LOADING
        with(viewModel) {
            repository.getExchangeRateFor(accountId)
                .catchByViewModel(dispatcher, stateLiveData)
                .collect(FetchAccountCollector(viewModel))
        }
    }

    class FetchAccountCollector(private val viewModel: AccountCloseViewModel) : FlowCollector<Account> {
        override suspend fun emit(value: Account) {
            // Every emission sets CONTENT first and then publishes the account.
            viewModel.stateLiveData.value = ContentState.CONTENT
            viewModel.accountLiveData.value = value
        }
    }
}
