/*
 * Describes a city with a status string; the property countryCode is read from the JSON key
 * country.
 */
package ride

import com.google.gson.annotations.SerializedName

data class AvailableCityDto(
        @SerializedName("country")
        val countryCode: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("status")
        val status: String
)
