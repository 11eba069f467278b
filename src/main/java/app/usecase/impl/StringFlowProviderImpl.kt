/*
 * Exposes two SettingsRepository flows under SessionRepository's names, passing each through
 * unchanged.
 */
package app.usecase.impl

import app.api.SettingsRepository
import app.di.component2.SessionRepository
import kotlinx.coroutines.flow.Flow

class StringFlowProviderImpl(
    private val observeTitle: SettingsRepository
) : SessionRepository {
    override fun getUserId(): Flow<String?> = observeTitle.observeTimeZone()

    override fun getToken(): Flow<String?> = observeTitle.observeLanguage()
}
