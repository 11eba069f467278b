/*
 * Observer callback that hands each emitted list of Dashboard items to the fragment's adapter
 * through submitList.
 */
package app.notifications.nav

import app.dashboard.Dashboard
import tech.prirelix.global.feature.notifications.list.NotificationsListFragment

class ListObserver(private val fragment: NotificationsListFragment) : (List<Dashboard>) -> Unit {

    override fun invoke(list: List<Dashboard>) {
        fragment.adapter.submitList(list)
    }
}
