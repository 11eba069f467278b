/*
 * Stores and exposes the app's language and colour-mode settings. The chosen language and the
 * follow-system flag live in the LOCALE_PREF shared preferences, while the theme goes through the
 * SettingsPreference store. The language observers read their value once and wrap it in a
 * single-item flow, so they do not emit again after later writes. observeTheme combines two store
 * observations instead.
 */
package app.locale

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.res.Resources
import android.os.Build
import androidx.core.content.edit
import app.api.LocaleApi
import app.theme.ColorModeState
import app.util3.LocaleUtils
import data.preference.ColorModeTypeReader
import data.preference.FollowSystemReader
import data.preference.SelectedColorModeCombiner
import data.preference.SelectedColorModeWriter
import data.preference.SettingsPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import java.util.Locale

class LocaleRepository(
    private val context: Context,
    private val localeStore: SettingsPreference,
): LocaleApi {
    override suspend fun setLocale(locale: Locale) {
        // Only the language code is kept. Country and variant are dropped, so observeLocale later
        // rebuilds a language-only Locale.
        val localeString = locale.language

        context.getSharedPreferences("LOCALE_PREF", MODE_PRIVATE)
            .edit {
                putString("PREF_KEY_LANGUAGE", localeString)
        }

        // The language is applied to the given context first, then to the application context when
        // it is a different object, so both pick up the language.
        LocaleUtils.setAppLocale(context, localeString)

        context.applicationContext.let {
            if (it !== context) LocaleUtils.setAppLocale(it, localeString)
        }
    }

    override fun observeSystemLocale(): Flow<Locale> {
        // From API 24 the configuration holds a locale list whose first entry is the primary one.
        // Older versions expose a single locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            flowOf(Resources.getSystem().configuration.locales[0])
        } else {
            flowOf(Resources.getSystem().configuration.locale)
        }
    }

    override fun observeLocale(): Flow<Locale> {
        val shared = context.getSharedPreferences("LOCALE_PREF", MODE_PRIVATE)
        // With no saved language, this falls back to the device's current system language.
        val languageCode = shared.getString("PREF_KEY_LANGUAGE", null) ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0].language
        } else {
            Resources.getSystem().configuration.locale.language
        }
        val locale = Locale(languageCode)
        return flowOf(locale)
    }

    override fun observeUseSystemLanguage(): Flow<Boolean> {
        val shared = context.getSharedPreferences("LOCALE_PREF", MODE_PRIVATE)
        // Defaults to true, so following the system language is assumed until setUseSystemLanguage
        // writes false.
        val darkModeSystem = shared.getBoolean("PREF_KEY_SYSTEM", true)
        return flowOf(darkModeSystem)
    }

    override suspend fun setUseSystemLanguage(useSystemLanguage: Boolean) {
        context.getSharedPreferences("LOCALE_PREF", MODE_PRIVATE).edit {
            putBoolean("PREF_KEY_SYSTEM", useSystemLanguage)
        }
    }

    override suspend fun setTheme(theme: ColorModeState) {
        localeStore.store.update(SelectedColorModeWriter(theme))
    }

    override fun observeTheme(): Flow<ColorModeState> {
        val colorMode = localeStore.store.observe(ColorModeTypeReader)
        val followSystem = localeStore.store.observe(FollowSystemReader)
        // Emits only after both sources have produced a value, then again whenever either one
        // emits, using the combiner to build the state.
        return combine(
            colorMode,
            followSystem,
            SelectedColorModeCombiner()
        )
    }
}
