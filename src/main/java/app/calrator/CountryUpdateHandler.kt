/*
 * Stores a country result in the fragment's view model and then pushes the same country through
 * its event.
 */
package app.calrator

import app.account.result.CountryResult
import tech.prirelix.global.feature.user.finance.tax.country.CalraTorCountryFragment

internal class CountryUpdateHandler(
    private val fragment: CalraTorCountryFragment
) : (CountryResult) -> Unit {
    override fun invoke(result: CountryResult) = fragment.viewModelOf().run {
        // The field is set before the event fires, so observers that read selectedCountry during
        // the event see the new value.
        selectedCountry = result.country
        countryEvent.setValue(result.country)
    }
}
