/*
 * Mirrors HOME-kind records into the view model's notification list, replacing it on every
 * emission; flow errors go to the error listener.
 */
package app.home

import app.offers.IconKind
import kotlinx.coroutines.flow.catch

internal class LoadDataCardsStep(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        viewModel.notificationDeleter
            .getRecordsByType(IconKind.HOME)
            .catch { error -> viewModel.errorListener.handle(error) }
            .collect { viewModel.notificationList.value = it }
    }
}
