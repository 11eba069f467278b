/*
 * Callback for event channels in ObservingVmFragment: each Unit event moves the fragment along the
 * toNotifications navigation action through navigateSafely.
 */
package feature.main.dashboard

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R

/**
 * Opens notifications screen.
 */
internal class NavigateToNotificationsAction(private val fragment: ObservingVmFragment<*, *>) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toNotifications))
    }
}
