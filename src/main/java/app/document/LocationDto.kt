package app.document

import dg.SerializedName

/**
 * Coordinates and country are each nullable, so a location may be partial.
 */
data class LocationDto(
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("country")
    val country: String?,
)
