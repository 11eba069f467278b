package app.notifications.nav

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import app.dashboard.Dashboard
import app.offers.IconKind
import tech.prirelix.global.feature.notifications.list.NotificationsListFragment

/**
 * Turns a tapped notification into an event on viewModel.events. Ordinals not listed below leave
 * events unchanged.
 */
class NotificationTypeHandler(private val fragment: NotificationsListFragment) : (Dashboard) -> Unit {

    override fun invoke(dashboard: Dashboard) {

        val viewModel = fragment.viewModel

        // notification types are matched by their 0-based type code
        when(dashboard.deepLinkType - 1){
            4 -> viewModel.events.value = NotificationsListAction.StudentPlanClick
            5 ->  viewModel.events.value = NotificationsListAction.M2mPlanClick
            10 -> viewModel.events.value = NotificationsListAction.StudentPlanSelected
            11 -> {
                // Sends the id of the first CRITICAL record whose type has ordinal 11. If none
                // matches, no event is sent; the event is sent at most once, for the first matching emission.
                viewModel.jobs.launch("documentUpload", viewModel.viewModelScope) {
                    with(viewModel) { repository.getRecordsByType(IconKind.CRITICAL).catchByViewModel(errorListener, state, null) }
                        .mapNotNull { list -> list.find { it.deepLinkType - 1 == 11 }?.id }
                        .firstOrNull()?.let { id ->
                            viewModel.events.value = NotificationsListAction.CriticalNotificationClick(id)
                        }
                }
            }
            12 -> viewModel.events.value = NotificationsListAction.StudentVerifyClick
            13 -> viewModel.events.value = NotificationsListAction.NoOpAction
            14 -> viewModel.events.value = NotificationsListAction.OrderCardClick
            // Five distinct types all open rewards.
            16, 22, 23, 24, 25 -> viewModel.events.value = NotificationsListAction.RewardsOpened
        }
    }
}
