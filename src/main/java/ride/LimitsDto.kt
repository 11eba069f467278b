/*
 * Pairs the rides done this month with the monthly maximum, both Ints, and gives the maximum
 * single-ride distance as a DistanceDto.
 */
package ride

import com.google.gson.annotations.SerializedName

data class LimitsDto(
        @SerializedName("numberOfRidesDoneDuringCurrentMonth")
        val numberOfRidesDoneDuringCurrentMonth: Int,
        @SerializedName("maxNumberOfRidesPerMonth")
        val maxNumberOfRidesPerMonth: Int,
        @SerializedName("maxDistanceOfSingleRide")
        val maxDistanceOfSingleRide: DistanceDto
)
