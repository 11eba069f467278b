/*
 * Builds Android LocaleList objects from a LocaleItemList, either wrapped in a LocaleSpan or set
 * on a paint's text locales.
 */
package textspan

import android.os.LocaleList
import android.text.style.LocaleSpan
import locale.LocaleItemList
import platformtext.PlatformTextPaint

internal object LocaleSpans {
    @Suppress("NewApi")
    fun toLocaleSpan(localeItems: LocaleItemList): Any {
        // The locale order of the list is kept, which matters because LocaleList gives priority to
        // earlier locales.
        val localeArray = localeItems.map { SpanLocales.extractLocale(it) }.toTypedArray()
        return LocaleSpan(LocaleList(*localeArray))
    }

    @Suppress("NewApi")
    fun applyTextLocales(
        paint: PlatformTextPaint,
        localeItems: LocaleItemList,
    ) {
        val localeArray = localeItems.map { SpanLocales.extractLocale(it) }.toTypedArray()
        paint.textLocales = LocaleList(*localeArray)
    }
}
