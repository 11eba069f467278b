/*
 * Groups suggested countries together with the complete list of countries.
 */
package country2

import tech.prirelix.global.domain.entity.country.Country

data class SuggestedCountries(
    val suggested: List<Country>,
    val all: List<Country>
)
