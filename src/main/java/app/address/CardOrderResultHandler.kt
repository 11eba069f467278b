/*
 * Takes an order result and passes its step and order, together with the fragment, to the step
 * navigator.
 */
package app.address

import app.order.navigation.OrderStepNavigator
import app.model2.OrderNavigationData
import tech.prirelix.global.feature.cards.delivery.OrderCardDeliveryFragment

class CardOrderResultHandler(private val fragment: OrderCardDeliveryFragment):
    Function1<OrderNavigationData, Unit> {

    override fun invoke(result: OrderNavigationData) {
        OrderStepNavigator.navigateToStep(fragment, result.step, result.order)
    }
}
