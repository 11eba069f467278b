/*
 * Starts loading sub-configs for a plan and fee request. It launches LoadSubconfigsCoroutine.load
 * in the view model's scope under the tag "getSubconfigs" through the view model's job launcher.
 */
package membership.limits

import androidx.lifecycle.viewModelScope
import membership.billing.FeesAndLimits
import tech.prirelix.global.domain.type.plan.MembershipPlanType

class LoadSubconfigsLambda(
    private val viewModel: CustomizeLimitViewModel
) : ((MembershipPlanType, FeesAndLimits) -> Unit) {
    override fun invoke(plan: MembershipPlanType, feesAndLimits: FeesAndLimits) {
        val coroutine = LoadSubconfigsCoroutine(
            viewModel = viewModel,
            planType = plan,
            request = feesAndLimits
        )
        viewModel.jobs.launch(
            tag = "getSubconfigs",
            scope = viewModel.viewModelScope,
            block = coroutine::load
        )
    }
}
