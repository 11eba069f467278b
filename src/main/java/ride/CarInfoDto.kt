/*
 * Describes a car by name, description, license plate and status; id and location are nullable, so
 * a car may arrive without either.
 */
package ride

import com.google.gson.annotations.SerializedName

data class CarInfoDto(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("licensePlate")
        val licensePlate: String,
        @SerializedName("location")
        val location: LocationDto?,
        @SerializedName("status")
        val status: String
)
