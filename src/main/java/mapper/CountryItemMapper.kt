package mapper

import country2.displayName
import tech.prirelix.global.domain.entity.country.Country

/**
 * Turns the filtered countries into the rows of the country list, ordered by their shown names.
 */
class CountryItemMapper : (Set<Country>) -> List<Country> {
    override fun invoke(countries: Set<Country>): List<Country> = countries.sortedBy { it.displayName }
}
