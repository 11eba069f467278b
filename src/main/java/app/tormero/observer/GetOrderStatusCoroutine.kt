/*
 * Loads driver and order data together. The two repository flows are zipped into pairs, run on the
 * IO dispatcher with loading tracking, and collected by OrderStatusCollector.
 */
package app.tormero.observer

import state.ContentState
import util2.zip

suspend fun getOrderStatus(viewModel: DriverViewModel) {
    viewModel.loadingState.value = ContentState.LOADING
    with(viewModel) {
        viewModel.orderRepository.getDeliveryOptions().zip(viewModel.orderRepository.getOrderTotal()).collectWithLoading(
            dispatcher = viewModel.ioDispatcher, contentState = viewModel.loadingState
        )
    }.collect(OrderStatusCollector(viewModel))
}
