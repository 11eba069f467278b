/*
 * Ignores its Unit argument and navigates the fragment along the fixed search-beneficiaries
 * action, which carries no arguments.
 */
package beneficiaryList

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.bankTransfer.list.BeneficiaryListFragment

class NavigateToSearchLambda(val fragment: BeneficiaryListFragment) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        fragment.run {
            navigateSafely(ActionOnlyNavDirections(R.id.to_searchBeneficiariesFragment))
        }
    }
}
