/*
 * Forwards a removed residence to the view model's onResidenceSelected. Unlike the nullable
 * handler, this one always receives a residence.
 */
package app.calrator

import app.kyc2.TaxResidence
import tech.prirelix.global.feature.user.finance.tax.country.CalraTorCountryFragment

internal class TaxItemsRefreshHandler(
    private val fragment: CalraTorCountryFragment
) : (TaxResidence) -> Unit {
    override fun invoke(removedResidence: TaxResidence) {
        fragment.viewModelOf().onResidenceSelected(removedResidence)
    }
}
