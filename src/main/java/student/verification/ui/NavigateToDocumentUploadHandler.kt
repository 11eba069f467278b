package student.verification.ui

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.memberships.student.StudentVerificationFragment

class NavigateToDocumentUploadHandler(
    private val fragment: StudentVerificationFragment,
) : (Unit) -> Unit {
    /**
     * A plain action with no arguments, so the destination receives an empty bundle.
     */
    override fun invoke(event: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toDocumentUpload))
    }
}
