package membership.limits

import app.ui.state.ContentState
import kotlinx.coroutines.flow.FlowCollector
import membership.billing.MembershipBillingInfo

class ObserveContentCoroutine(private val viewModel: MembershipLimitDetailsViewModel) {

    suspend operator fun invoke() {
        // Set before collecting, so the loading state shows until the first emission or an error.
        viewModel.statusState.m(ContentState.LOADING)
        // catchByViewModel is declared as a member extension of the view model
        with(viewModel) {
            viewModel.membershipRepository.getBillingInfo().catchByViewModel(viewModel.configProvider,
                    viewModel.statusState).collect(ContentEmitter(viewModel))
        }
    }

    class ContentEmitter(private val viewModel: MembershipLimitDetailsViewModel) :
            FlowCollector<MembershipBillingInfo> {
        override suspend fun emit(value: MembershipBillingInfo) {
            // On every emission the status switches to content before the plan items are set.
            viewModel.statusState.m(ContentState.CONTENT)
            viewModel.planItems.m(value.userPlans)
        }
    }
}
