package ride

import dg.b_2

/**
 * Rides left this month are max minus done, e.g. 10 − 7 = 3.
 */
data class LimitsDto(
        @b_2("numberOfRidesDoneDuringCurrentMonth")
        val numberOfRidesDoneDuringCurrentMonth: Int,
        @b_2("maxNumberOfRidesPerMonth")
        val maxNumberOfRidesPerMonth: Int,
        @b_2("maxDistanceOfSingleRide")
        val maxDistanceOfSingleRide: DistanceDto
)
