/*
 * Callback for event channels in NotificationPermissionFragment: each Unit event moves the
 * fragment along the toNotifications navigation action through navigateSafely.
 */
package feature.main.dashboard

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R

/**
 * Opens notifications screen.
 */
internal class NavigateToNotificationsLambda(private val fragment: NotificationPermissionFragment<*, *>) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toNotifications))
    }
}
