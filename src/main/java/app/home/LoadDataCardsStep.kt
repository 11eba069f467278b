package app.home

import app.offers.IconKind
import app.presentation.error.ErrorListener
import kotlinx.coroutines.flow.catch

internal class LoadDataCardsStep(
    private val viewModel: HomeViewModel
) {
    /**
     * Each emitted list replaces notificationList; an upstream error ends collection through
     * ErrorListener.
     */
    suspend fun run() {
        viewModel.notificationDeleter
            .observeByKind(IconKind.HOME)
            .catch { error -> ErrorListener.handle(
                viewModel.dispatcherProvider,
                error
            ) }
            .collect { viewModel.notificationList.value = it }
    }
}
