/*
 * Hands NavDirections, the type navigationEvents carries, to the fragment's navigateSafely.
 */
package beneficiaryList

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.bankTransfer.list.BeneficiaryListFragment

class NavigateLambda(val fragment: BeneficiaryListFragment) : Function1<NavDirections, Unit> {

    override fun invoke(navDirections: NavDirections) {
        fragment.navigateSafely(navDirections)
    }
}
