/*
 * Starts the order-card navigation graph for the student plan, passing MembershipPlanType.STUDENT
 * under the "cardPlan" key.
 */
package student.verification.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.cards.plan.memberships.student.StudentVerificationFragment

class NavigateToOrderCardGraphHandler(
    private val fragment: StudentVerificationFragment,
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        // Calls the NavController directly rather than navigateSafely, and the anim block sets all
        // four transitions (enter, exit and both pop directions) to the in-flow animations.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_home_order_card_graph,
            bundleOf("cardPlan" to MembershipPlanType.STUDENT),
            navOptions {
                anim {
                    enter = R.anim.in_flow_enter
                    exit = R.anim.in_flow_exit
                    popEnter = R.anim.in_flow_pop_enter
                    popExit = R.anim.in_flow_pop_exit
                }
            }
        )
    }
}
