/*
 * Stores null under COUNTRY_TIN on the previous entry's saved state, unlike the result action's
 * residence, then pops this fragment off the back stack.
 */
package renbeTor

import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.feature.user.finance.tax.country.tin.RenbeTorFragment

internal class ReturnToPreviousAction(
    private val fragment: RenbeTorFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        NavHostFragment.findNavController(fragment)
            .previousBackStackEntry!!
            .savedStateHandle
            .set("COUNTRY_TIN", null)

        // Return to the previous screen.
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
