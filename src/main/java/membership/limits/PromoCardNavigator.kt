/*
 * Handles a Unit event from the details screen by navigating with the fragment's NavController to
 * the promo card graph. It passes the M2M plan type under the key membershipPlanType. It also sets
 * the enter, exit, pop-enter and pop-exit animations for the transition.
 */
package membership.limits

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.membership.welneNia.limits.MembershipLimitDetailsFragment

class PromoCardNavigator(
    private val fragment: MembershipLimitDetailsFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        val controller = NavHostFragment.findNavController(fragment)
        controller.navigate(
            R.id.feature_home_promo_card_graph,
            bundleOf("membershipPlanType" to MembershipPlanType.M2M),
            NavOptions.Builder()
                .setEnterAnim(R.anim.new_flow_enter)
                .setExitAnim(R.anim.new_flow_exit)
                .setPopEnterAnim(R.anim.new_flow_pop_enter)
                .setPopExitAnim(R.anim.new_flow_pop_exit)
                .build()
        )
    }
}
