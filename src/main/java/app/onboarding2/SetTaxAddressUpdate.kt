/*
 * Stores the given address info as the accountPurpose of the financial details, naming only that
 * field in copy.
 */
package app.onboarding2

import app.kyc2.FinancialDetails
import app.onboarding.AddressInfo

internal class SetTaxAddressUpdate(
    private val addressInfo: AddressInfo,
) : (FinancialDetails) -> FinancialDetails {

    override fun invoke(details: FinancialDetails) =
        details.copy(accountPurpose = addressInfo)
}
