/*
 * Receives each AccountCards value from the account flow, publishes it to accountInfoLiveData,
 * then marks loading finished with CONTENT.
 */
package accountdetails.ui

import app.card.AccountCards
import state.ContentState
import kotlinx.coroutines.flow.FlowCollector

// Account info collector
class AccountInfoCollector(

        private val viewModel: AccountDetailsViewModel
) : FlowCollector<AccountCards> {

    override suspend fun emit(value: AccountCards) {
        viewModel.accountInfoLiveData.setValue(value)
        viewModel.loadingState.setValue(ContentState.CONTENT)
    }
}
