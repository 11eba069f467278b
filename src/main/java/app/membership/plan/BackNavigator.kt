/*
 * Function object that ignores its argument and navigates the plan details fragment with the
 * backFromGraph action through navigateSafely.
 */
package app.membership.plan

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.memberships.PlanDetailsFragment

class BackNavigator(
    private val fragment: PlanDetailsFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.backFromGraph))
    }
}
