/*
 * Loads the supported currencies into AccountAddNewViewModel and is run from its init. It sets
 * uiState to LOADING, routes the repository's flow through catchByViewModel with dispatchers and
 * uiState, then collects it.
 */
package account.approve

import kotlinx.coroutines.flow.FlowCollector
import state.ContentState
import java.util.Currency

class AvailableCurrenciesSuspend(
    private val viewModel: AccountAddNewViewModel
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = ContentState.LOADING
        with(viewModel) {
            repository.getSupportedCurrencies()
                .catchByViewModel(dispatchers, uiState)
                .collect(AvailableCurrenciesCollector(viewModel))
        }
    }

    class AvailableCurrenciesCollector(
        private val viewModel: AccountAddNewViewModel
    ) : FlowCollector<List<Currency>> {
        override suspend fun emit(value: List<Currency>) {
            // Each emission switches uiState to CONTENT before it replaces the full list.
            viewModel.uiState.value = ContentState.CONTENT
            viewModel.availableCurrencies.value = value
        }
    }
}
