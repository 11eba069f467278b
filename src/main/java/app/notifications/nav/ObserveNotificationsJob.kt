package app.notifications.nav

import app.offers.IconKind
import app.ui.base.catchErrors
import state.ContentState
import app.ui.state.ContentStateMapper

class ObserveNotificationsJob(val viewModel: NotificationsListViewModel) {

    suspend operator fun invoke() {
        // LOADING shows until the first record list arrives.
        viewModel.state.value = ContentState.LOADING
        viewModel.catchErrors(viewModel.repository.getRecordsByType(IconKind.BELL), viewModel.errors, viewModel.state, null)
            .collect { list ->
                viewModel.state.value = ContentStateMapper.fromList(list)
                // Runs for every emission. collect suspends until the flow ends or the coroutine
                // is cancelled.
                viewModel.notifications.value = list
            }
    }
}
