/*
 * Places an order through the repository for the given id and address. It then stores the returned
 * ride id and sets the view model's order state to ORDERED.
 */
package app.carbooking

import tech.prirelix.global.domain.entity.user.Address

class OrderRideCoroutine(
    private val viewModel: ActionViewModel,
    private val orderId: String,
    private val address: Address
) {
    suspend fun orderRide() {
        val order =
            viewModel.orderRepository.placeOrder(
                orderId,
                address
            )
        viewModel.rideId.value = order.rideId
        viewModel.orderState.value = OrderStatus.ORDERED
    }
}
