/*
 * Unit-event callback for NotificationPermissionFragment: calls addValriRaFragment on the parent
 * fragment if that parent is a LandingMainFragment, and otherwise does nothing.
 */
package feature.main.dashboard

import tech.prirelix.global.feature.main.landing.main.LandingMainFragment

/**
 * Forwards the event to the parent [LandingMainFragment].
 */
internal class NotifyParentLandingMainLambda(private val fragment: NotificationPermissionFragment<*, *>) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ((fragment.parentFragment as? LandingMainFragment)?.addValriRaFragment())
    }
}
