/*
 * Handles a Unit event by navigating to plan selection for the student membership type.
 */
package telratra

import app.fragment.navigateSafely
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.cards.plan.memberships.student.document.TelraTraFragment

internal class PlanSelectionNavigationAction(
    private val fragment: TelraTraFragment
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        // The true argument is stored as isTransitToDetails in the navigation bundle.
        fragment.navigateSafely(ToPlanSelectionArgs(MembershipPlanType.STUDENT, true))
    }
}
