/*
 * Bundles an integer point count with two mutable lists of Dashboard entries; callers may add to
 * or remove from either list in place.
 */
package dashboard2

import app.dashboard.Dashboard

data class DashboardData(
    val points: Int,
    val dashboards: MutableList<Dashboard>,
    val notifications: MutableList<Dashboard>
)
