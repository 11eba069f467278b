/*
 * Same fields and JSON keys as LocationDto, declared as a separate type; placeId is nullable while
 * coordinates are required.
 */
package ride

import com.google.gson.annotations.SerializedName

data class RideBodyDto(
    @SerializedName("country")
        val country: String,
    @SerializedName("city")
        val city: String,
    @SerializedName("streetAddress")
        val streetAddress: String,
    @SerializedName("placeId")
        val placeId: String?,
    @SerializedName("coordinates")
        val coordinates: CoordinatesDto
)
