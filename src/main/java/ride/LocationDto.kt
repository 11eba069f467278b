/*
 * Place given by country, city, street address and required coordinates; only placeId is nullable
 * and may be absent.
 */
package ride

import com.google.gson.annotations.SerializedName

data class LocationDto(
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
