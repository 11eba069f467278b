/*
 * Holds a postal address that Gson maps from JSON.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Every part is nullable, so any key may be absent.
 */
data class AddressDto(
    @SerializedName("street")
    val street: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("zip")
    val zip: String?,
    @SerializedName("country")
    val country: String?
)
