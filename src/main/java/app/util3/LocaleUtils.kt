/*
 * Applies and reads the app's chosen language. setAppLocale changes the JVM default locale and the
 * given context's resources in place. wrapContext instead builds a new context for the saved
 * language, and only when a stored flag says the system language is off. Both read the same
 * preference file. getSavedLanguage falls back to the language of the device's first locale, which
 * getSystemLocale reads from system resources rather than from the app's.
 */
package app.util3

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LocaleUtils {
    private const val PREFS_NAME = "LOCALE_PREF"
    private const val PREF_LANGUAGE = "PREF_KEY_LANGUAGE"

    @JvmStatic
    fun setAppLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        // The default is set before the early return, so the JVM default changes even when the
        // resources already match.
        Locale.setDefault(locale)
        val res: Resources = context.resources
        val config: Configuration = res.configuration
        // Compares against the single-locale field; when equal, no configuration copy is made.
        if (config.locale == locale) {
            return
        }

        val newConfig = Configuration(config)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The chosen locale first, then the system defaults without duplicates
            val localesSet = linkedSetOf(locale)
            val defaultLocales = LocaleList.getDefault()
            localesSet.addAll(List(defaultLocales.size()) { defaultLocales[it] })
            // For example, a chosen Locale("fr") with system list [en_US, fr] yields [fr, en_US],
            // since the exact duplicate is dropped.
            newConfig.setLocales(LocaleList(*localesSet.toTypedArray()))
        } else {
            newConfig.setLocale(locale)
        }
        // This mutates the Resources shared by this context in place rather than producing a new
        // context.
        res.updateConfiguration(newConfig, res.displayMetrics)
    }

    @JvmStatic
    fun wrapContext(context: Context): Context {

        var wrappedContext = context
        val sharedPref = wrappedContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // A missing flag counts as true, so the context is returned unchanged until the flag is
        // stored as false.
        val isSystemLanguage = sharedPref.getBoolean("PREF_KEY_SYSTEM", true)

        if(isSystemLanguage){
            return wrappedContext
        }

        // Locale(language) takes only a language code, so any region in the saved or system locale
        // is dropped.
        val language = getSavedLanguage(wrappedContext)
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = wrappedContext.resources
        val currentLocale = resources.configuration.locale

        if (currentLocale != locale) {
            val newConfig = Configuration(resources.configuration)
            newConfig.setLocale(locale)
            // The argument's resources are left as they were, so callers must use the returned
            // context.
            wrappedContext = wrappedContext.createConfigurationContext(newConfig)
        }
        return wrappedContext
    }

    @JvmStatic
    fun getSavedLanguage(context: Context): String {
        val sharedPref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // A stored code wins; otherwise the system locale's language is used, e.g. "en" for en_US.
        return sharedPref.getString(PREF_LANGUAGE, null) ?: getSystemLocale().language
    }

    @JvmStatic
    fun getSystemLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resources.getSystem reflects the device setting, not an override applied to the
            // app's resources.
            Resources.getSystem().configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale
        }
    }
}
