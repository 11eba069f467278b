/*
 * Replaces the financial details' overseasCountries with the given list as a whole, so an empty
 * list leaves none.
 */
package app.onboarding2

import app.kyc2.FinancialDetails
import tech.prirelix.global.domain.entity.country.Country

internal class SetCountriesUpdate(
    private val countries: List<Country>,
) : (FinancialDetails) -> FinancialDetails {

    override fun invoke(details: FinancialDetails) =
        details.copy(overseasCountries = countries)
}
