package app.api

import theme.Theme
import kotlinx.coroutines.flow.Flow
import java.util.Locale

interface LocaleApi {
    /**
     * observeLocale and observeSystemLocale both emit java.util.Locale values.
     */
    fun observeLocale(): Flow<Locale>
    suspend fun setTheme(theme: Theme)
    suspend fun setDarkMode(enabled: Boolean)
    fun observeSystemLocale(): Flow<Locale>
    fun observeDarkMode(): Flow<Boolean>
    fun observeTheme(): Flow<Theme>
    suspend fun setLocale(lang: Locale)
}
