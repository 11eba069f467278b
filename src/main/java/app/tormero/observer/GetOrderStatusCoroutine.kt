package app.tormero.observer

import state.ContentState
import util2.zip

suspend fun getOrderStatus(viewModel: DriverViewModel) {
    // Loading is set before collection starts. OrderStatusCollector sets CONTENT after each pair.
    viewModel.loadingState.value = ContentState.LOADING
    with(viewModel) {
        zip(viewModel.orderRepository.deliveryOptions, viewModel.orderRepository.orderTotal).collectWithLoading(
            dispatcher = viewModel.ioDispatcher, contentState = viewModel.loadingState
        )
    }.collect(OrderStatusCollector(viewModel))
}
