/*
 * Defines a closed set of ride analytics events; each variant carries the ride id and a distance
 * held as a String.
 */
package app.analytics.screen

import android.support.v4.media.AnalyticsEvent

sealed class RideEvent : AnalyticsEvent() {
    data class RideStarted(val rideId: String, val distance: String) : RideEvent()
    data class RideCancelled(val rideId: String, val distance: String) : RideEvent()
    data class RideCompleted(val rideId: String, val distance: String) : RideEvent()
}
