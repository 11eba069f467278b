/*
 * Sends a TopupSuccessFragment to the order step named by the data, passing the order along. The
 * data must be non-null, since it is asserted with !!.
 */
package app.service2

import app.order.navigation.OrderStepNavigator
import app.model2.OrderNavigationData
import tech.prirelix.global.feature.cards.order.success.TopupSuccessFragment

class ShowTopupResultAction(private val fragment: TopupSuccessFragment) : (OrderNavigationData?) -> Unit {

    override fun invoke(data: OrderNavigationData?) =
        OrderStepNavigator.navigateToStep(fragment, data!!.step, data.order)
}
