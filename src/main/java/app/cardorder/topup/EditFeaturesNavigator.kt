/*
 * Callback that navigates from the top-up fragment to the edit-features destination, passing the
 * given order, which may be null, through ToEditFeaturesDirections.
 */
package app.cardorder.topup

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder
import tech.prirelix.global.feature.cards.order.summary.CardOrderTopupFragment

class EditFeaturesNavigator(
    val fragment: CardOrderTopupFragment
) : (MembershipPlanOrder?) -> Unit {

    override fun invoke(order: MembershipPlanOrder?) {
        fragment.run {
            navigateSafely(
                ToEditFeaturesDirections(order)
            )
        }
    }


}
