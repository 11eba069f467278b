/*
 * Pushes each emitted plan list into the fragment's adapter; the cast throws unless that adapter
 * is a CustomizePlanAdapter.
 */
package app.plan.customize

import app.plan.CustomizePlanModel
import tech.prirelix.global.feature.cards.plan.memberships.m2m.CustomizePlanFragment

class PlansObserver(
    val fragment: CustomizePlanFragment,
) : (List<CustomizePlanModel>) -> Unit {

    override fun invoke(planList: List<CustomizePlanModel>) {
        (fragment.adapter as CustomizePlanAdapter).submitList(planList)
    }
}
