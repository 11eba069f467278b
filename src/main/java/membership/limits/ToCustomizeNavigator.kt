/*
 * Turns the details screen's customize event, a pair of plan type and limit code, into a
 * ToCustomizeAction. The action's constructor takes the two values in the opposite order. The
 * navigator then navigates with navigateSafely.
 */
package membership.limits

import app.fragment.navigateSafely
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.membership.welneNia.limits.MembershipLimitDetailsFragment

class ToCustomizeNavigator(
    private val fragment: MembershipLimitDetailsFragment
) : (Pair<MembershipPlanType, String>) -> Unit {

    override fun invoke(pair: Pair<MembershipPlanType, String>) {
        val (planType, limitCode) = pair
        fragment.navigateSafely(
            ToCustomizeAction(limitCode, planType)
        )
    }
}
