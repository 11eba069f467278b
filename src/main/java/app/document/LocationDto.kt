/*
 * Holds coordinates and a country, each nullable, so Gson leaves missing JSON keys null.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class LocationDto(
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("country")
    val country: String?,
)
