package feature.main.dashboard

/**
 * Asks the fragment to refresh the dashboard.
 */
internal class RefreshDashboardLambda(private val fragment: NotificationPermissionFragment<*, *>) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Each event, whatever its Unit payload, triggers one refresh.
        fragment.refreshDashboard()
    }
}
