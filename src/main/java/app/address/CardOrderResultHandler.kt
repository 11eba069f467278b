package app.address

import app.order.navigation.OrderStepNavigator
import app.model2.OrderNavigationData
import tech.prirelix.global.feature.cards.delivery.OrderCardDeliveryFragment

class CardOrderResultHandler(private val fragment: OrderCardDeliveryFragment):
    Function1<OrderNavigationData, Unit> {

    /**
     * Navigates the fragment to the step carried by the result, passing its order along.
     */
    override fun invoke(p1: OrderNavigationData) {
        OrderStepNavigator.navigateToStep(fragment, p1.step, p1.order)
    }
}
