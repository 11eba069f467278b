/*
 * Holds a latitude and longitude pair as nullable strings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key long maps to a property also named long.
 */
data class CoordinatesDto(
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("long")
    val long: String?
)
