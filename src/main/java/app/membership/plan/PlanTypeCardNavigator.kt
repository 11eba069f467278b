/*
 * Function object that starts card ordering for a chosen plan. It casts its argument to
 * MembershipPlanType, throwing for null or any other type. It then navigates to the order card
 * graph with the plan under the cardPlan key.
 */
package app.membership.plan

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.cards.plan.memberships.PlanDetailsFragment

class PlanTypeCardNavigator(
    private val fragment: PlanDetailsFragment,
) : (Any?) -> Unit {
    override fun invoke(planType: Any?) {
        (planType as MembershipPlanType).let {
            val action = NavHostFragment.findNavController(fragment)
            // The -1 pop target is the same value OrderStepNavigator uses for no pop target, and
            // the in_flow animations apply.
            val options = NavOptions.Builder()
                .setPopUpTo(-1, false)
                .setEnterAnim(R.anim.in_flow_enter)
                .setExitAnim(R.anim.in_flow_exit)
                .setPopEnterAnim(R.anim.in_flow_pop_enter)
                .setPopExitAnim(R.anim.in_flow_pop_exit)
                .build()
            action.navigate(
                R.id.feature_home_order_card_graph,
                bundleOf("cardPlan" to it),
                options,
            )
        }
    }
}
