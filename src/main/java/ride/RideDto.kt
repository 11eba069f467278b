package ride

import dg.b_2

/**
 * Holds only rideId, which is non-null here, unlike OrderDto.rideId.
 */
data class RideDto(
        @b_2("rideId")
        val rideId: String
)
