package app.kyc2

import app.onboarding.AddressInfo
import app.onboarding.EmploymentInfo
import app.onboarding.FundsSource
import app.onboarding.Industry
import tech.prirelix.global.domain.entity.country.Country

/**
 * nordeRo is a Set, so each FundsSource appears at most once; overseasCountries may be null.
 */
data class FinancialDetails(
    val accountPurpose: AddressInfo?,
    val occupation: Industry?,
    val expectedFunds: EmploymentInfo?,
    val nordeRo: Set<FundsSource>,
    val overseasCountries: List<Country>?
)
