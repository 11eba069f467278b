package notification.docs

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.notifications.docs.NotificationUpdateDocsFragment

/**
 * The [EventNavigator] class navigates from the fragment according to the received [DocsEvent]
 */
class EventNavigator(
    val fragment: NotificationUpdateDocsFragment
) : (DocsEvent) -> Unit {

    /**
     * Handles the given [event]
     */
    override fun invoke(event: DocsEvent) {
        when (event) {
            // Closing navigates with an action only, so no arguments are passed.
            DocsEvent.Close -> {
                // Close flow
                fragment.navigateSafely(
                    directions = ActionOnlyNavDirections(R.id.closeFlow)
                )
            }
            // Retry deliberately takes the same route as Continue, always with the STUDENT plan
            // type.
            DocsEvent.Continue, DocsEvent.Retry -> {
                // Go to the student verification
                fragment.navigateSafely(
                    directions = ToStudentVerification(
                        membershipPlanType = MembershipPlanType.STUDENT
                    )
                )
            }
        }
    }
}
