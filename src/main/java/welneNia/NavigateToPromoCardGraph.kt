/*
 * A function object that opens the promo card graph for the M2M plan type with isTransitToDetails
 * set to true and custom enter, exit and pop animations. Unlike the other navigators here, it
 * calls NavController.navigate directly rather than navigateSafely.
 */
package welneNia

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.membership.welneNia.WelneNiaFragment

class NavigateToPromoCardGraph(
    private val fragment: WelneNiaFragment,
) : (Unit?) -> Unit {

    override fun invoke(unit: Unit?) {
        val navController = NavHostFragment.findNavController(fragment)
        navController.navigate(
            R.id.feature_home_promo_card_graph,
            bundleOf(
                Pair("membershipPlanType", MembershipPlanType.M2M),
                Pair("isTransitToDetails", true),
            ),
            navOptions {
                anim {
                    enter = R.anim.new_flow_enter
                    exit = R.anim.new_flow_exit
                    popEnter = R.anim.new_flow_pop_enter
                    popExit = R.anim.new_flow_pop_exit
                }
            }
        )
    }
}
