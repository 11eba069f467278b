/*
 * Pairs an optional address with optional coordinates.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key address fills the property addressDto.
 */
data class LocationDto(
    @SerializedName("address")
    val addressDto: AddressDto?,
    @SerializedName("coordinates")
    val coordinates: CoordinatesDto?
)
