/*
 * Navigates from the tax country fragment to the option reason destination. The arguments built by
 * ToRenbeTorOptionReasonArgs carry the given country and the OtherCountries TIN type.
 */
package app.calrator

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.onboarding.OtherCountries
import tech.prirelix.global.feature.user.finance.tax.country.CalraTorCountryFragment

internal class OtherCountriesNavigator(
    private val fragment: CalraTorCountryFragment
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        fragment.navigateSafely(
            ToRenbeTorOptionReasonArgs(
                country = country,
                tinType = OtherCountries
            )
        )
    }
}
