/*
 * Reports a started ride to analytics, using the repository's Ride id and the current distance as
 * text.
 */
package app.tormero.observer

import app.analytics.screen.RideEvent
import ride2.Ride

suspend fun startRide(viewModel: DriverViewModel) {
    val ride: Ride = viewModel.orderRepository.getPendingOrders()
    viewModel.eventTracker.trackEvent(
        RideEvent.RideStarted(
            rideId = ride.rideId, distance = viewModel.distance.value.toString()
        )
    )
}
