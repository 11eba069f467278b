/*
 * Loads the default exchange rate as an Account flow, wrapped by catchByViewModel with the view
 * model's dispatchers and contentState, and collects it with ObserveAccountCollector, which
 * switches the state to CONTENT and stores each emitted Account.
 */
package membership.topup

import kotlinx.coroutines.flow.FlowCollector
import models.Account
import state.ContentState

class ObserveAccountContinuation(
    private val viewModel: TopupSuccessViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Set before collecting starts, so LOADING holds until the first Account arrives.
        viewModel.contentState.value = ContentState.LOADING
        val flow = viewModel.catchByViewModel(
            viewModel.accountRepository.getDefaultExchangeRate(),
            viewModel.dispatchers,
            viewModel.contentState,
            null
        )
        val collector = ObserveAccountCollector(viewModel)
        flow.collect(collector)
    }

    class ObserveAccountCollector(private val viewModel: TopupSuccessViewModel) : FlowCollector<Account> {

        override suspend fun emit(value: Account) {
            viewModel.contentState.value = ContentState.CONTENT
            viewModel.account.value = value
        }
    }
}
