/*
 * Invoked with a chosen country, this navigates from the tax country fragment to the
 * ToRenbeTorDirections destination, carrying that country as its argument.
 */
package app.calrator

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.feature.user.finance.tax.country.CalraTorCountryFragment

internal class CountrySelectedHandler(
    private val fragment: CalraTorCountryFragment
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        fragment.navigateSafely(ToRenbeTorDirections(country))
    }
}
