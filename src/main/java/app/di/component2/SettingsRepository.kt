/*
 * Exposes one parameterless Flow of DashboardData.
 */
package app.di.component2

import dashboard2.DashboardData
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    fun getAppSettings(): Flow<DashboardData>
}
