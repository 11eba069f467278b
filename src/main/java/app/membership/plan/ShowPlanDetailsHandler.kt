/*
 * Function object that ignores its argument and navigates with ToM2mCatuonAction, carrying the
 * fragment's current planType.
 */
package app.membership.plan

import app.fragment.navigateSafely
import tech.prirelix.global.feature.cards.plan.memberships.PlanDetailsFragment

class ShowPlanDetailsHandler(
    private val fragment: PlanDetailsFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val mpt = fragment.planType
        fragment.navigateSafely(
            ToM2mCatuonAction(planType = mpt),
        )
    }
}
