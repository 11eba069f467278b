/*
 * Reads the first verification emitted by approvalRepo and marks the screen as content. An
 * approved status fires planApprovedEvent with the given plan, and any other status fires
 * notApprovedEvent.
 */
package app.membership.plan

import state.ContentState
import kotlinx.coroutines.flow.first
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import user.VerificationStatus

internal suspend fun PlanDetailsViewModel.checkApproval(
    membershipType: MembershipPlanType,
) {
    val verification = approvalRepo.getAccountTypeAndTracking().first()
    uiState.value = ContentState.CONTENT
    when (verification.status) {
        VerificationStatus.APPROVED -> planApprovedEvent.value =
            membershipType

        else -> notApprovedEvent.value = Unit
    }
}
