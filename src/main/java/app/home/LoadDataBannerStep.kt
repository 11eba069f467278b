/*
 * Posts a one-off ShowMessage event for the first stored notification record, using its id and
 * deep link type; errors go to the error listener.
 */
package app.home

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.take

internal class LoadDataBannerStep(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        viewModel.notificationDeleter
            .allRecordsUseCase()
            .run {
                // Only one emission is collected, so later record changes never post another
                // event, and an empty list posts nothing.
                take(count = 1)
                    .catch { error -> viewModel.errorListener.handle(error) }
                    .collect { list ->
                        val model = list.firstOrNull() ?: return@collect

                        viewModel.notificationClicks.value = model.run {
                            // The terms and the update-docs screens both look the notification up by its id.
                            HomeEvent.ShowMessage(id, deepLinkType)
                        }
                    }
            }
    }
}
