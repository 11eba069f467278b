/*
 * Runs as the job body for a limit fetch. It asks the repository for the plan of one limit code
 * and routes failures to statusState via catchFlow. Each FeesAndLimits it emits is written into
 * limitState.
 */
package membership.limits

import kotlinx.coroutines.flow.FlowCollector
import membership.billing.FeesAndLimits

class LimitDataCollector(
    private val viewModel: CustomizeLimitViewModel,
    private val limitCode: String
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val flow = viewModel.catchFlow(
            viewModel.membershipRepository.getMembershipPlan(limitCode),
            viewModel.configProvider,
            viewModel.statusState
        )
        flow.collect(LimitValueEmitter(viewModel))
    }

    class LimitValueEmitter(
        private val viewModel: CustomizeLimitViewModel
    ) : FlowCollector<FeesAndLimits> {
        override suspend fun emit(value: FeesAndLimits) {
            // setValue must be called on the main thread, so the collecting coroutine has to run
            // there.
            viewModel.limitState.setValue(value)
        }
    }
}
