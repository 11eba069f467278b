/*
 * Observes one limit by id. It collects the repository's getLimit flow through the view model's
 * error handling and writes each emitted FeesAndLimits into limitState.
 */
package membership.limits

import kotlinx.coroutines.flow.FlowCollector
import membership.billing.FeesAndLimits

class ObserveLimitCoroutine(private val viewModel: MembershipLimitDetailsViewModel,
        private val limitId: String) {

    suspend operator fun invoke() {
        // catchByViewModel is declared as a member extension of the view model
        with(viewModel) {
            // Errors are routed via catchByViewModel with statusState, but unlike
            // ObserveContentCoroutine this path never sets a loading or content status itself.
            viewModel.membershipRepository.getLimit(limitId).catchByViewModel(viewModel.configProvider,
                    viewModel.statusState).collect(LimitEmitter(viewModel))
        }
    }

    class LimitEmitter(private val viewModel: MembershipLimitDetailsViewModel) :
            FlowCollector<FeesAndLimits> {
        override suspend fun emit(value: FeesAndLimits) {
            viewModel.limitState.setValue(value)
        }
    }
}
