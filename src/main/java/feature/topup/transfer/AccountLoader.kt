/*
 * Loads the Account for one ID into BankTransferViewModel: load sets loadingState to LOADING, then
 * collects the repository flow wrapped by catchByViewModel into AccountCollector.
 */
package feature.topup.transfer

import kotlinx.coroutines.flow.FlowCollector
import state.ContentState
import models.Account

class AccountLoader(
		private val viewModel: BankTransferViewModel,
		private val accountId: String) {

	suspend fun load() {
		viewModel.loadingState.value = ContentState.LOADING

		val scope = viewModel.repository.getExchangeRateFor(accountId)
		viewModel.catchByViewModel(scope, viewModel.dispatcher, viewModel.loadingState).collect(AccountCollector(
				viewModel))
	}

	class AccountCollector(private val viewModel: BankTransferViewModel) : FlowCollector<Account> {
		override suspend fun emit(value: Account) {
			// CONTENT is set before accountDetails, so a loadingState observer runs while
			// accountDetails still holds the previous details.
			viewModel.loadingState.value = ContentState.CONTENT
			viewModel.accountDetails.value = value
		}
	}
}
