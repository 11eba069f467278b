/*
 * Callable that takes a pair of plan type and stealth flag and navigates the fragment to the
 * order-plan-card destination with both as arguments, through navigateSafely.
 */
package app.cardplan2

import app.fragment.navigateSafely
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import tech.prirelix.global.feature.cards.plan.SelectCardPlanFragment

internal class PlanSelectedHandler(val fragment: SelectCardPlanFragment) :
    Function1<Pair<MembershipPlanType, Boolean>, Unit> {

    override fun invoke(pair: Pair<MembershipPlanType, Boolean>) {
        val planType = pair.first
        val isStealthCard = pair.second
        fragment.apply {
            navigateSafely(
                SelectCardPlanFragmentDirections.toOrderPlanCard(
                    membershipPlanType = planType,
                    isStealth = isStealthCard
                )
            )
        }
    }
}
