/*
 * On confirm, subscribes to the M2M membership plan with the current sub config's code, or with
 * null when no config is loaded, then fires dismissEvent.
 */
package membership.topup

import tech.prirelix.global.domain.type.plan.MembershipPlanType

class ConfirmClickedContinuation(
    private val viewModel: TopupSuccessViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        val config = viewModel.subConfig.value
        val code = if (config != null) config.code else null
        viewModel.feeCalculator.subscribeMembership(MembershipPlanType.M2M, code)
        viewModel.dismissEvent.value = Unit
    }
}
