package app.membership.plan

import tech.prirelix.global.domain.type.plan.MembershipPlanType

/**
 * The job the plan details binding runs when a finished customer asks for the student card: the
 * student approval is checked first.
 */
class StudentPlanAction(
    val viewModel: PlanDetailsViewModel,
    val membershipType: MembershipPlanType,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.checkApproval(membershipType)
}
