/*
 * Reports a completed ride to analytics, pairing the repository's Ride id with the current
 * distance as text.
 */
package app.tormero.observer

import app.analytics.screen.RideEvent
import ride2.Ride

suspend fun endRide(viewModel: DriverViewModel) {
    val ride: Ride = viewModel.orderRepository.getReceipts()
    viewModel.eventTracker.trackEvent(
        RideEvent.RideCompleted(
            rideId = ride.rideId, distance = viewModel.distance.value.toString()
        )
    )
}
