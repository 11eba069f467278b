/*
 * Callback that turns an order navigation event into a step navigation for the top-up fragment.
 */
package app.cardorder.topup

import androidx.lifecycle.lifecycleScope
import app.model2.OrderNavigationData
import app.order.navigation.OrderStepNavigator
import tech.prirelix.global.feature.cards.order.summary.CardOrderTopupFragment

class TopUpEventObserver(
    val fragment: CardOrderTopupFragment
) : (OrderNavigationData?) -> Unit {

    override fun invoke(data: OrderNavigationData?) {
        fragment.run {
            // Navigation waits until the fragment is resumed. data must be non-null, since the !!
            // throws otherwise.
            lifecycleScope.launchWhenResumed {
                OrderStepNavigator.navigateToStep(
                    fragment,
                    data!!.step,
                    data.order
                )
            }
        }
    }


}
