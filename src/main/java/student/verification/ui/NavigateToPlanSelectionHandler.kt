/*
 * Sends the verification screen to plan selection for the student plan with transit-to-details set
 * to true, through ToPlanSelectionWithTypeAction.
 */
package student.verification.ui

import app.fragment.navigateSafely
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.cards.plan.memberships.student.StudentVerificationFragment

class NavigateToPlanSelectionHandler(
    private val fragment: StudentVerificationFragment,
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        fragment.navigateSafely(
            ToPlanSelectionWithTypeAction(MembershipPlanType.STUDENT, true)
        )
    }
}
