/*
 * Forwards each OrderNavigationData to OrderStepNavigator, passing the fragment, the step to open
 * and the order carried with that step.
 */
package app.plan.customize

import app.model2.OrderNavigationData
import app.order.navigation.OrderStepNavigator
import tech.prirelix.global.feature.cards.plan.memberships.m2m.CustomizePlanFragment

class PlanSelectionHandler(
    val fragment: CustomizePlanFragment,
) : (OrderNavigationData) -> Unit {

    override fun invoke(orderData: OrderNavigationData) {
        OrderStepNavigator.navigateToStep(
            fragment = fragment,
            step = orderData.step,
            orderData = orderData.order,
        )
    }
}
