/*
 * Function object that ignores its argument and opens the student flow graph. It passes the
 * fragment's plan type under membershipPlanType, the key PlanDetailsFragmentArgs reads.
 */
package app.membership.plan

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.memberships.PlanDetailsFragment

class StudentFlowNavigator(
    private val fragment: PlanDetailsFragment,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val action = NavHostFragment.findNavController(fragment)
        // The -1 pop target pops nothing. The new_flow animations differ from the in_flow ones
        // PlanTypeCardNavigator uses.
        val options = NavOptions.Builder()
            .setPopUpTo(-1, false)
            .setEnterAnim(R.anim.new_flow_enter)
            .setExitAnim(R.anim.new_flow_exit)
            .setPopEnterAnim(R.anim.new_flow_pop_enter)
            .setPopExitAnim(R.anim.new_flow_pop_exit)
            .build()
        action.navigate(
            R.id.feature_home_student_flow_graph,
            bundleOf("membershipPlanType" to fragment.planType),
            options,
        )
    }
}
