/*
 * Gets the java.util.Locale held inside a LocaleKey.
 */
package textspan

import locale.LocaleKey
import locale.LocaleWrapper
import java.util.Locale

internal object SpanLocales {

    fun extractLocale(key: LocaleKey): Locale {
        // This cast throws ClassCastException when the key's source is not a LocaleWrapper.
        val wrapper = key.source as LocaleWrapper
        return wrapper.locale
    }
}
