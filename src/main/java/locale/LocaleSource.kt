/*
 * Contract for a source that lists FontItem entries; DefaultLocaleSource returns only the default
 * locale.
 */
package locale

interface LocaleSource {

    fun locales(): List<FontItem>
}
