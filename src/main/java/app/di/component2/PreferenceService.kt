package app.di.component2

import kotlinx.coroutines.flow.Flow
import preferences.PreferenceSettings
import settings.AppSettings

interface PreferenceService {
    fun observeSettings(): Flow<AppSettings>
    /**
     * Saves PreferenceSettings, while observeSettings emits AppSettings, a different type.
     */
    suspend fun saveSettings(settings: PreferenceSettings)
    suspend fun setDarkMode(enabled: Boolean)
    fun observeTheme(): Flow<AppSettings>
    fun observeNotificationsEnabled(): Flow<Boolean>
    fun observeConsent(): Flow<PreferenceSettings>
    /**
     * Parameter is named currency but takes AppSettings.
     */
    suspend fun saveTheme(currency: AppSettings)
    fun observeLanguage(): Flow<AppSettings>
}
