/*
 * Hands the chosen TaxResidence back to the previous screen under COUNTRY_TIN in that entry's
 * saved state, then pops this fragment.
 */
package renbeTor

import androidx.navigation.fragment.NavHostFragment
import app.kyc2.TaxResidence
import tech.prirelix.global.feature.user.finance.tax.country.tin.RenbeTorFragment

internal class ReturnRenbeTorResultAction(
    private val fragment: RenbeTorFragment
) : (TaxResidence) -> Unit {
    override fun invoke(residence: TaxResidence) {
        // The !! throws if no entry sits below this fragment on the back stack.
        NavHostFragment.findNavController(fragment)
            .previousBackStackEntry!!
            .savedStateHandle
            .set(
                "COUNTRY_TIN",
                residence
            )

        // Return to the previous screen.
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
