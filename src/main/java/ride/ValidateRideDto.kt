package ride

import dg.b_2

/**
 * distance and limit are both DistanceDto; compare them only when units match.
 */
data class ValidateRideDto(
        @b_2("status")
        val status: String,
        @b_2("message")
        val message: String?,
        @b_2("distance")
        val distance: DistanceDto?,
        @b_2("limit")
        val limit: DistanceDto?
)
