/*
 * Wraps a single ride identifier, which can never be null.
 */
package ride2

data class Ride(
    val rideId: String
)
