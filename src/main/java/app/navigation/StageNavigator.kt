/*
 * Moves the onboarding flow to the navigation graph for a given stage, using the same slide
 * animations on every move. When a base graph exists, each navigation also removes it from the
 * back stack, itself included.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.navOptions
import onboarding.OnboardingStatus
import tech.prirelix.global.R

class StageNavigator(
    val navController: NavController,
    val hasBaseGraph: Boolean,
) {
    fun navigate(destinationId: Int, bundle: Bundle?) {
        navController.navigate(
            destinationId, bundle, navOptions {
                anim {
                    enter = R.anim.new_flow_enter
                    exit = R.anim.new_flow_exit
                    popEnter = R.anim.new_flow_pop_enter
                    popExit = R.anim.new_flow_pop_exit
                }
                // When hasBaseGraph is false, the target is -1, the builder's value for no
                // destination, and inclusive is false, so nothing is popped.
                popUpTo(if (hasBaseGraph) R.id.base_nav_graph else -1) {
                    inclusive = hasBaseGraph
                }
            })
    }

    /**
     * The mapping works from the ordinal, so reordering or inserting OnboardingStatus values
     * changes which graph opens. For example, ordinal 7 opens the TIN wait graph, and ordinals 9,
     * 10 and 11 all open the status graph.
     */
    fun navigateToStage(stage: OnboardingStatus) {
        // Branches follow the declaration order of OnboardingStatus.
        when (stage.ordinal) {
            0 ->
                navigate(R.id.feature_auth_graph, null)

            1 ->
                navigate(R.id.feature_onb_name_graph, null)

            // Stages 2 and 3 both open the same KYC graph.
            2, 3 ->
                navigate(R.id.feature_onb_kyc_graph, null)

            4 ->
                navigate(R.id.feature_onb_personal_details_address_graph, null)

            5 ->
                navigate(R.id.feature_onb_personal_details_tax_graph, null)

            6 ->
                navigate(R.id.feature_onb_financial_details_graph, null)

            7 ->
                navigate(R.id.feature_onb_tin_wait_graph, null)

            8 ->
                navigate(R.id.feature_onb_tnc_graph, null)

            9, 10 ->
                navigate(R.id.feature_onb_status_graph, null)

            11 ->
                navigate(R.id.feature_onb_status_graph, null)

            // Ordinal 12 leaves onboarding for the main graph. Any ordinal above 13 throws.
            12 ->
                navigate(R.id.feature_main_graph, null)

            13 ->
                navigate(R.id.feature_customer_closed_graph, null)

            else ->
                throw IllegalStateException("This stage is unreachable without landing page: $stage")

        }
    }
}
