/*
 * Collects delivery option lists into the view model, setting the same fields as the options
 * branch in validateAddress and clearing errors.
 */
package app.address

import app.card.DeliveryOption
import kotlinx.coroutines.flow.FlowCollector

class DeliveryOptionsCollector(
    private val viewModel: OrderCardDeliveryViewModel
) : FlowCollector<List<DeliveryOption>> {

    override suspend fun emit(value: List<DeliveryOption>) {
        viewModel.deliveryOptions.value = value
        viewModel.isProcessing.value = true
        viewModel.errorMessage.value = null
    }
}
