/*
 * Function object holding a Card3DSFragment; when invoked with an OrderNavigationData, it hands
 * that fragment plus the data's step and order to OrderStepNavigator.navigateToStep.
 */
package app.cards.security

import app.model2.OrderNavigationData
import app.order.navigation.OrderStepNavigator
import tech.prirelix.global.feature.cards.order.security.Card3DSFragment

internal class Card3DSConfirmLambda(receiver: Card3DSFragment) : Function1<OrderNavigationData, Unit> {

    private val fragment: Card3DSFragment = receiver

    override fun invoke(orderNavigationData: OrderNavigationData) {
        OrderStepNavigator.navigateToStep(
            fragment,
            orderNavigationData.step,
            orderNavigationData.order
        )
    }
}
