/*
 * Callback that returns a TaxResidence to the previous screen by storing it in that screen's saved
 * state under "TAX_RESIDENCE" and then navigating up.
 */
package renbetor

import androidx.navigation.fragment.NavHostFragment
import app.kyc2.TaxResidence
import tech.prirelix.global.feature.user.finance.tax.country.tin.option.RenbeTorOptionFragment

class TaxResidenceResultLambda(
    private val fragment: RenbeTorOptionFragment
) : (TaxResidence) -> Unit {
    override fun invoke(taxResidence: TaxResidence) {
        // The result is stored before navigateUp, so it is in place when the previous entry
        // resumes; with no previous entry the !! throws.
        NavHostFragment.findNavController(fragment).previousBackStackEntry!!.savedStateHandle
            .set("TAX_RESIDENCE", taxResidence)
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
