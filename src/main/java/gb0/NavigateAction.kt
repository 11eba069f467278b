/*
 * Runs a NavDirections navigation on the overseas transaction fragment through its navigateSafely
 * extension.
 */
package gb0

import tech.prirelix.global.feature.user.finance.transaction.OverseasTransactionFragment
import androidx.navigation.NavDirections
import app.fragment.navigateSafely

class NavigateAction(private val fragment: OverseasTransactionFragment) :
    (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) {
        fragment.navigateSafely(directions)
    }
}
