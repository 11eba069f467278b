/*
 * Navigates the fragment to each NavDirections it is given, such as ToPayBeneficiaryAction, by
 * handing it to the navigateSafely extension.
 */
package bankTransfer.beneficiarySearch.support

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.bankTransfer.search.BeneficiaryListSearchFragment

class NavigateLambda(private val fragment: BeneficiaryListSearchFragment) : (NavDirections) -> Unit {
    override fun invoke(direction: NavDirections) {
        fragment.navigateSafely(direction)
    }
}
