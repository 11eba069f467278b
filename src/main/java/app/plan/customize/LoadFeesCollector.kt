/*
 * Routes each emitted plan-details value from the fees load either into the view model's planData
 * or into its view state.
 */
package app.plan.customize

import app.membership.MembershipPlanDetails
import state.ContentState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadFeesCollector(private val viewModel: CustomizePlanViewModel) :
    FlowCollector<MembershipPlanDetails> {

    override suspend fun emit(value: MembershipPlanDetails) {
        // Only a null planData takes the value. Once planData is set, later emissions leave it
        // unchanged and only set viewState to CONTENT.
        if (viewModel.planData.value == null) {
            viewModel.planData.value = value
        } else {
            viewModel.viewState.value = ContentState.CONTENT
        }
    }
}
