/*
 * Adapts a java.util.Locale to FontItem, reporting its BCP 47 tag through toLanguageTag.
 */
package locale

import java.util.Locale

class LocaleWrapper(val locale: Locale) : FontItem {

    override fun languageTag(): String {
        return locale.toLanguageTag()
    }
}
