/*
 * Declares preference access in which the types cross the method names. observeTheme,
 * observeSettings and saveTheme use Language, while observeConsent emits ColorModeState. Use of
 * the system language is set by a suspend call.
 */
package app.di.component2

import kotlinx.coroutines.flow.Flow
import app.theme.ColorModeState
import locale.Language

interface PreferenceService {
    fun observeSettings(): Flow<Language>
    /**
     * Saves the colour mode; observeSettings emits a language, a different type.
     */
    suspend fun saveSettings(settings: ColorModeState)
    suspend fun setUseSystemLanguage(useSystemLanguage: Boolean)
    fun observeTheme(): Flow<Language>
    fun observeNotificationsEnabled(): Flow<Boolean>
    fun observeConsent(): Flow<ColorModeState>
    suspend fun saveTheme(language: Language)
    fun observeLanguage(): Flow<Language>
}
