/*
 * Wraps an order plan card fragment as a function that, given OrderNavigationData, navigates that
 * fragment to the result's step with the result's order data.
 */
package app.cardplan

import app.model2.OrderNavigationData
import app.order.navigation.OrderStepNavigator
import tech.prirelix.global.feature.cards.order.OrderPlanCardFragment

class OrderPlanFunction(
    val fragment: OrderPlanCardFragment
) : (OrderNavigationData) -> Unit {
    override fun invoke(result: OrderNavigationData) {
        OrderStepNavigator.navigateToStep(
            fragment    = fragment,
            step        = result.step,
            orderData   = result.order
        )
    }
}
