/*
 * Takes the driver offline. During an ordered or started ride, it records a driver cancellation
 * with the ride id and current distance for analytics. Otherwise it clears the cart and resets the
 * order to NOT_ORDERED. Both paths end with the car marked unavailable.
 */
package app.tormero.observer

import app.analytics.screen.RideEvent
import ride2.CarStatus
import ride2.Ride

suspend fun disableCar(viewModel: DriverViewModel) {
    if (viewModel.orderState.value == RideOrderState.ORDERED || viewModel.orderState.value == RideOrderState.STARTED) {
        val ride: Ride = viewModel.orderRepository.getOrders()
        viewModel.orderState.value = RideOrderState.CANCELLED_BY_DRIVER
        viewModel.eventTracker.trackEvent(
            RideEvent.RideCancelled(
                rideId = ride.rideId, distance = viewModel.distance.value.toString()
            )
        )
        viewModel.carStatus.value = CarStatus.UNAVAILABLE
    } else {
        viewModel.orderRepository.clearCart()
        viewModel.orderState.value = RideOrderState.NOT_ORDERED
        viewModel.carStatus.value = CarStatus.UNAVAILABLE
    }
}
