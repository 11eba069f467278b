/*
 * Maps a locale's language code to a supported Language, and falls back to EN when no code
 * matches.
 */
package language

import locale.Language
import java.util.Locale

class LanguageResolver {

    fun resolve(locale: Locale): Language {

        var language = Language.EN

        val localeLanguage = locale.language

        when {
            localeLanguage == Locale.ENGLISH.language -> language = Language.EN
            localeLanguage == parseLanguage("el") -> language = Language.EL
            localeLanguage == parseLanguage("lt") -> language = Language.LT
            localeLanguage == parseLanguage("pl") -> language = Language.PL
            localeLanguage == parseLanguage("pt") -> language = Language.PT
            localeLanguage == parseLanguage("es") -> language = Language.ES
        }

        return language
    }

    /**
     * Passing a code through Locale gives the normalized form that locale.language also reports,
     * so "EL" becomes "el" and the comparisons still match.
     */
    fun parseLanguage(value: String): String? = Locale(value).language
}
