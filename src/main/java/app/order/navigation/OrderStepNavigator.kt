/*
 * Navigates an order flow to a step. The DocType overload turns the ordinal into a 1-based step.
 * The Int overload looks up that step's code in OrderStepMap, picks a pop target and a destination
 * from the code, and navigates the fragment's NavController. The order is attached as an argument
 * when present.
 */
package app.order.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.applicant.form.DocType
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder

object OrderStepNavigator {
    /** The steps come as the step enum; its ordinal indexes the step table, so step = ordinal + 1. */
    fun navigateToStep(fragment: Fragment, step: DocType, orderData: MembershipPlanOrder?) =
        navigateToStep(fragment, step.ordinal + 1, orderData)

    /**
     * The step must be from 1 to the table size. A step of 0 throws NullPointerException, and any
     * other value outside that range throws ArrayIndexOutOfBoundsException.
     */
    fun navigateToStep(fragment: Fragment, step: Int, order: MembershipPlanOrder?) {
        // step is 1-based, 0 means no step
        if (step == 0) throw NullPointerException()
        // For example, ordinal 0 gives step 1 and code 2, the order card graph with no pop.
        // Ordinal 10 gives step 11 and code 1.
        val code = OrderStepMap.stepCodes[step - 1]

        // Only code 1 pops, back to the order card graph, which is kept on the stack, before going
        // to the main graph.
        val popGlobalId = when (code) {
            1 -> R.id.feature_home_order_card_graph
            else -> -1 // нет popTo
        }

        val navOptions = NavOptions.Builder()
            .setPopUpTo(popGlobalId, false)
            .setEnterAnim(R.anim.new_flow_enter)
            .setExitAnim(R.anim.new_flow_exit)
            .setPopEnterAnim(R.anim.new_flow_pop_enter)
            .setPopExitAnim(R.anim.new_flow_pop_exit)
            .build()

        // Codes outside 1 to 11, such as a 0 left unfilled in the table, throw
        // IllegalStateException.
        val dest = when (code) {
            2 -> R.id.feature_home_order_card_graph
            3 -> R.id.card3DSFragment
            4 -> R.id.orderSummary
            5 -> R.id.customizePlan
            6 -> R.id.cardIssued
            7 -> R.id.cardDelivery
            8 -> R.id.cardAskTopup
            9 -> R.id.topupAccount
            10 -> R.id.paymentSuccess
            11 -> R.id.pickAddressDialog
            1 -> R.id.feature_main_graph

            else -> error("Unknown step")
        }

        // With no order, the destination gets no arguments.
        val args = if (order != null) {
            bundleOf("membershipPlanOrder" to order)
        } else {
            null
        }


        val navController = NavHostFragment.findNavController(fragment)
        navController.navigate(dest, args, navOptions)
    }
}
