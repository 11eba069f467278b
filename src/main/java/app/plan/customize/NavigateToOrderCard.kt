/*
 * A function object that, when invoked with Unit, navigates from the caution dialog to the
 * order-card graph. It passes the dialog's plan type under the "cardPlan" key and applies the
 * in-flow enter, exit and pop animations.
 */
package app.plan.customize

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.memberships.m2m.M2mCautionDialog

internal class NavigateToOrderCard(private val dialog: M2mCautionDialog) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        // The plan type is read when the object is invoked, not when it is created.
        val membershipPlanType = dialog.planType
        NavHostFragment.findNavController(dialog).navigate(R.id.feature_home_order_card_graph,
            bundleOf("cardPlan" to membershipPlanType), navOptions {
                anim {
                    enter = R.anim.in_flow_enter
                    exit = R.anim.in_flow_exit
                    popEnter = R.anim.in_flow_pop_enter
                    popExit = R.anim.in_flow_pop_exit
                }
            })
    }
}
