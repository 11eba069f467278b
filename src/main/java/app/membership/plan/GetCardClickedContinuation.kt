/*
 * Takes the first membership-active value. True fires planApprovedEvent with the chosen plan, and
 * anything else fires eligibilityDeniedEvent.
 */
package app.membership.plan

import kotlinx.coroutines.flow.first
import tech.prirelix.global.domain.type.plan.MembershipPlanType

internal suspend fun PlanDetailsViewModel.onGetCardClicked(
    membershipType: MembershipPlanType,
) {
    when (membershipRepo.isMembershipActive().first()) {
        true -> planApprovedEvent.value = membershipType
        else -> eligibilityDeniedEvent.value = Unit
    }
}
