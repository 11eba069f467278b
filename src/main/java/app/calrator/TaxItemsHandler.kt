package app.calrator

import app.kyc2.TaxResidence
import tech.prirelix.global.feature.user.finance.tax.country.CalraTorCountryFragment

internal class TaxItemsHandler(
    private val fragment: CalraTorCountryFragment
) : (TaxResidence?) -> Unit {
    /**
     * Forwards the residence to the view model's onResidenceSelected; null when the tax number
     * screen was left without one (ReturnToPreviousAction).
     */
    override fun invoke(removedResidence: TaxResidence?) {
        fragment.viewModelOf().onResidenceSelected(removedResidence)
    }
}
