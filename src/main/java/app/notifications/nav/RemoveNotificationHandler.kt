/*
 * For a given Dashboard item, runs a call in the view model's scope that saves the item's id as a
 * BELL record, passing the view model's error listener.
 */
package app.notifications.nav

import androidx.lifecycle.viewModelScope
import app.dashboard.Dashboard
import app.offers.IconKind
import tech.prirelix.global.feature.notifications.list.NotificationsListFragment

class RemoveNotificationHandler(private val fragment: NotificationsListFragment) : (Dashboard) -> Unit {

    override fun invoke(dashboard: Dashboard) {

        val viewModel = fragment.viewModel

        viewModel.execute(viewModel.viewModelScope, viewModel.errorListener, false, null, null, null) {
            viewModel.repository.saveRecord(IconKind.BELL, dashboard.id)
        }
    }
}
