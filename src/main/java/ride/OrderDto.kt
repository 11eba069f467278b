package ride

import dg.b_2

/**
 * Every field is nullable, so a partially filled order is representable here.
 */
data class OrderDto(
        @b_2("status")
        val status: String?,
        @b_2("rideId")
        val rideId: String?,
        @b_2("carId")
        val carId: String?,
        @b_2("origin")
        val origin: LocationDto?,
        @b_2("destination")
        val destination: LocationDto?,
        @b_2("distance")
        val distance: DistanceDto?
)
