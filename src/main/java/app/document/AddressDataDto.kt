/*
 * Gson maps a JSON address object onto this class. Every field is nullable, so keys missing from
 * the JSON are read as null.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class AddressDataDto(
    @SerializedName("country") val country: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("postCode") val postCode: String?,
    @SerializedName("addressLine1") val addressLine1: String?,
    @SerializedName("addressLine2") val addressLine2: String?,
)
