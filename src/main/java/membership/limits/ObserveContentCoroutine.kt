/*
 * Loads billing info into the view model. It marks the status as loading, then collects the
 * repository's billing-info flow through the view model's error handling. For each emitted value,
 * it switches the status to content and publishes the user plans.
 */
package membership.limits

import state.ContentState
import kotlinx.coroutines.flow.FlowCollector
import membership.billing.MembershipBillingInfo

class ObserveContentCoroutine(private val viewModel: MembershipLimitDetailsViewModel) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // This is set before collecting, so loading shows until the first emission arrives.
        viewModel.statusState.setValue(ContentState.LOADING)
        // catchByViewModel is declared as a member extension of the view model
        with(viewModel) {
            viewModel.membershipRepository.getBillingInfo().catchByViewModel(viewModel.configProvider,
                    viewModel.statusState).collect(ContentEmitter(viewModel))
        }
    }

    class ContentEmitter(private val viewModel: MembershipLimitDetailsViewModel) :
            FlowCollector<MembershipBillingInfo> {
        override suspend fun emit(value: MembershipBillingInfo) {
            viewModel.statusState.setValue(ContentState.CONTENT)
            // Each emission replaces planItems with that value's userPlans.
            viewModel.planItems.setValue(value.userPlans)
        }
    }
}
