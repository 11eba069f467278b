package app.notifications.nav

import androidx.lifecycle.viewModelScope
import app.dashboard.Dashboard
import app.offers.IconKind
import app.ui.base.launchJob
import tech.prirelix.global.feature.notifications.list.NotificationsListFragment

/**
 * Saves a BELL record for the dashboard id in a job on viewModelScope, so the write outlives the
 * click but is cancelled with the view model.
 */
class RemoveNotificationHandler(private val fragment: NotificationsListFragment) : (Dashboard) -> Unit {

    override fun invoke(dashboard: Dashboard) {

        val viewModel = fragment.vm as NotificationsListViewModel

        viewModel.launchJob(viewModel.viewModelScope, viewModel.errors, false, null, null, null) {
            viewModel.repository.saveRecord(IconKind.BELL, dashboard.id)
        }
    }
}
