/*
 * Callback that destructures an OrderNavigationData into step and order and hands both, with the
 * fragment, to OrderStepNavigator.navigateToStep.
 */
package app.cardorder.topup

import app.order.navigation.OrderStepNavigator
import tech.prirelix.global.feature.cards.order.summary.CardOrderSummaryFragment
import app.model2.OrderNavigationData

class ShowPlanOrderAction(
    private val fragment: CardOrderSummaryFragment
) : Function1<OrderNavigationData, Unit> {

    override fun invoke(data: OrderNavigationData) {
        val (step, order) = data
        OrderStepNavigator.navigateToStep(fragment, step, order)
    }
}
