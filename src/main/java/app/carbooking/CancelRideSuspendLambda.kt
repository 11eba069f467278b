package app.carbooking

import app.analytics.screen.RideEvent

// Cancels the ride, resets the order status and reports the cancellation.
internal class CancelRideSuspendLambda(private val viewModel: ActionViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The ride id is read before the status reset so the cancellation event can name the ride.
        val rideId = viewModel.orderRepository.getOrders().rideId
        viewModel.orderState.value = OrderStatus.NOT_ORDERED
        viewModel.eventTracker.trackEvent(RideEvent.RideCancelled(rideId, viewModel.rideDistance.value.toString()))
    }
}
