/*
 * Sets the state to LOADING, then collects BELL records from the repository. For each emitted list
 * it updates the content state first and then the notifications list.
 */
package app.notifications.nav

import app.offers.IconKind
import state.ContentState
import app.ui.state.ContentStateMapper

class ObserveNotificationsJob(val viewModel: NotificationsViewModel) {

    suspend operator fun invoke() {
        viewModel.state.value = ContentState.LOADING
        with(viewModel) { repository.getRecordsByType(IconKind.BELL).catchByViewModel(errorListener, state, null) }
            .collect { list ->
                viewModel.state.value = ContentStateMapper.fromList(list)
                viewModel.notifications.value = list
            }
    }
}
