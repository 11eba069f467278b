/*
 * Picks the next screen after the education step from the fragment's skipDocumentsUpload flag:
 * when it is set, goes to plan selection for the student plan with transit-to-details on;
 * otherwise opens document upload.
 */
package student.verification.ui

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.cards.plan.memberships.student.StudentEducationFragment

class NavigateOnProceedHandler(
    private val fragment: StudentEducationFragment,
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        if (fragment.skipDocumentsUpload) {
            fragment.navigateSafely(
                ToPlanSelectionAction(
                    MembershipPlanType.STUDENT,
                    true,
                )
            )
        } else {
            fragment.navigateSafely(ActionOnlyNavDirections(R.id.toDocumentUpload))
        }
    }
}
