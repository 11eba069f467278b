/*
 * Pops the top destination from the NavController found for the fragment; the Unit argument is
 * ignored.
 */
package bankTransfer.beneficiarySearch.support

import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.feature.bankTransfer.search.BeneficiaryListSearchFragment

/** Pops current backstack. */
class PopBackStackLambda(private val fragment: BeneficiaryListSearchFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
