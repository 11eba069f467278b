package language

import hz.Language
import java.util.Locale

class LanguageResolver {

    fun resolve(locale: Locale): Language {

        // Any language not matched below, including an empty one, falls back to English.
        var language = Language.ENGLISH

        val localeLanguage = locale.language

        when {
            localeLanguage == Locale.ENGLISH.language -> language = Language.ENGLISH
            localeLanguage == parseLanguage("el") -> language = Language.GREEK
            localeLanguage == parseLanguage("lt") -> language = Language.LITHUANIAN
            localeLanguage == parseLanguage("pl") -> language = Language.POLISH
            localeLanguage == parseLanguage("pt") -> language = Language.PORTUGUESE
            localeLanguage == parseLanguage("es") -> language = Language.SPANISH
        }

        return language
    }

    /**
     * Runs the code through Locale so it matches the normalized form that locale.language returns.
     */
    fun parseLanguage(value: String): String? = Locale(value).language
}
