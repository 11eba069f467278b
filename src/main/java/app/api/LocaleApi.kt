/*
 * Declares locale and theme settings as paired setters and Flows; the system locale is observed
 * only and has no setter.
 */
package app.api

import app.theme.ColorModeState
import kotlinx.coroutines.flow.Flow
import java.util.Locale

interface LocaleApi {
    fun observeLocale(): Flow<Locale>
    suspend fun setTheme(theme: ColorModeState)
    suspend fun setUseSystemLanguage(useSystemLanguage: Boolean)
    fun observeSystemLocale(): Flow<Locale>
    fun observeUseSystemLanguage(): Flow<Boolean>
    fun observeTheme(): Flow<ColorModeState>
    suspend fun setLocale(locale: Locale)
}
