/*
 * Order state with ride and car ids, origin and destination locations and distance; every field is
 * nullable, so a partly filled order deserializes.
 */
package ride

import com.google.gson.annotations.SerializedName

data class OrderDto(
        @SerializedName("status")
        val status: String?,
        @SerializedName("rideId")
        val rideId: String?,
        @SerializedName("carId")
        val carId: String?,
        @SerializedName("origin")
        val origin: LocationDto?,
        @SerializedName("destination")
        val destination: LocationDto?,
        @SerializedName("distance")
        val distance: DistanceDto?
)
