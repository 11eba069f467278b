/*
 * Stores the given employment info as the expectedFunds of the financial details, naming only that
 * field in copy.
 */
package app.onboarding2

import app.kyc2.FinancialDetails
import app.onboarding.EmploymentInfo

internal class ApplyTaxIdentityUpdate(
    private val employmentInfo: EmploymentInfo,
) : (FinancialDetails) -> FinancialDetails {

    override fun invoke(details: FinancialDetails) = details.copy(expectedFunds = employmentInfo)
}
