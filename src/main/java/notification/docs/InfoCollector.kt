package notification.docs

import android.content.res.Resources
import app.dashboard.Dashboard
import kotlinx.coroutines.flow.FlowCollector
import state.ContentState

/**
 * Keeps the loaded notification and its texts on the view model. No record for the id shows the
 * empty state.
 */
class InfoCollector(
    private val viewModel: NotificationUpdateDocsViewModel,
    private val theme: Resources.Theme,
) : FlowCollector<Dashboard?> {
    override suspend fun emit(value: Dashboard?) {
        viewModel.notification = value
        viewModel.notificationTitle = value?.title
        viewModel.notificationBody = value?.body
        viewModel.loadingState.value = if (value == null) ContentState.EMPTY else ContentState.CONTENT
    }
}
