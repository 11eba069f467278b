package feature.main.dashboard

/**
 * Asks the fragment to refresh the dashboard.
 */
internal class RefreshDashboardAction(private val fragment: ObservingVmFragment<*, *>) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The Unit payload is ignored; each event triggers one refresh.
        fragment.refreshDashboard()
    }
}
