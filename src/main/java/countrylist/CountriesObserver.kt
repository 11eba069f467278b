/*
 * Passes each emitted country list unchanged to the submitList of the fragment's adapter,
 * replacing the rows shown.
 */
package countrylist

import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.feature.bankTransfer.country.PayPriteToFragment

/** Shows the loaded countries in the list. */
class CountriesObserver(private val fragment: PayPriteToFragment) : (List<Country>) -> Unit {
    override fun invoke(countries: List<Country>) {
        fragment.adapter.submitList(countries)
    }
}
