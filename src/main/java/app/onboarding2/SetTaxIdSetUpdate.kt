/*
 * Sets nordeRo on the financial details to the given set of funds sources, replacing the whole
 * set.
 */
package app.onboarding2

import app.kyc2.FinancialDetails
import app.onboarding.FundsSource

internal class SetTaxIdSetUpdate(
    private val fundsSources: Set<FundsSource>,
) : (FinancialDetails) -> FinancialDetails {

    override fun invoke(details: FinancialDetails) =
        details.copy(nordeRo = fundsSources)
}
