package country2

import java.util.Locale

import tech.prirelix.global.domain.entity.country.Country

/**
 * Localised in the default locale; the empty language makes this the region name alone.
 */
val Country.displayName: String
    get() = Locale("", code).displayName

/** The country names in the function form the callers use. */
object CountryNames {
    fun displayName(country: Country): String = country.displayName

    fun getDisplayName(country: Country): String = country.displayName
}
