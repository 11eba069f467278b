/*
 * Opens the education step with skipDocumentsUpload set to true, which ToEducationAction writes
 * into the argument bundle.
 */
package student.verification.ui

import app.fragment.navigateSafely
import tech.prirelix.global.feature.cards.plan.memberships.student.StudentVerificationFragment

class NavigateToEducationWithSkipHandler(
    private val fragment: StudentVerificationFragment,
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        fragment.navigateSafely(ToEducationAction(true))
    }
}
