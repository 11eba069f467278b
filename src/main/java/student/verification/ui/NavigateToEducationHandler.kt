/*
 * Opens the education step from the verification screen with skipDocumentsUpload left at its
 * default of false.
 */
package student.verification.ui

import app.fragment.navigateSafely
import tech.prirelix.global.feature.cards.plan.memberships.student.StudentVerificationFragment

class NavigateToEducationHandler(
    private val fragment: StudentVerificationFragment,
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        fragment.navigateSafely(ToEducationAction())
    }
}
