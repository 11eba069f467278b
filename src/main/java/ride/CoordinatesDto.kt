/*
 * A latitude and longitude pair as Doubles, used inside LocationDto and RideBodyDto.
 */
package ride

import com.google.gson.annotations.SerializedName

data class CoordinatesDto(
    @SerializedName("latitude")
        val latitude: Double,
    @SerializedName("longitude")
        val longitude: Double
)
