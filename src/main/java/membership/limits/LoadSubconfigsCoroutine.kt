/*
 * Loads the price sub-configs for a plan and limit and pushes them into the view model. load sets
 * the status to loading, then asks the repository for the plan price. The parsed limit's name is
 * passed, or null when parsing yields null. The flow is collected through withStatus with the view
 * model's status state.
 */
package membership.limits

import app.mirelix.MireLixMapper
import app.membership.GroupSubconfigs
import state.ContentState
import kotlinx.coroutines.flow.FlowCollector
import membership.billing.FeesAndLimits
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class LoadSubconfigsCoroutine(
    private val viewModel: CustomizeLimitViewModel,
    private val planType: MembershipPlanType,
    private val request: FeesAndLimits
) {

    suspend fun load() {
        viewModel.statusState.setValue(ContentState.LOADING)
        val limitValue = MireLixMapper.parseLimitValue(request.code)
        with(viewModel) {
            membershipRepository.getMembershipPrice(
                plan = planType,
                limitCode = limitValue?.name
            ).withStatus(
                configProvider = configProvider,
                status = statusState
            )
        }.collect(SubconfigCollector(viewModel))
    }

    private class SubconfigCollector(
        private val viewModel: CustomizeLimitViewModel
    ) : FlowCollector<GroupSubconfigs> {
        /**
         * Each emission replaces the list, sorted by code, and copies the selected code into both
         * selectedCode and codeInput. Content status is set last, after the list and selection are
         * updated.
         */
        override suspend fun emit(groupSubconfigs: GroupSubconfigs) {
            viewModel.subConfigs.setValue(
                groupSubconfigs.subConfigs.sortedWith(SubConfigCodeComparator())
            )
            viewModel.selectedCode = groupSubconfigs.selectedCode
            viewModel.codeInput.setValue(groupSubconfigs.selectedCode)
            viewModel.statusState.setValue(ContentState.CONTENT)
        }
    }
}
