/*
 * Gson fills this address, and every field may be null; the keys zipCode, address1 and address2
 * fill postCode, addressLine1 and addressLine2.
 */
package card.dto

import com.google.gson.annotations.SerializedName

data class AddressDataDto(
  @SerializedName("countryCode") val countryCode: String?,
  @SerializedName("city") val city: String?,
  @SerializedName("zipCode") val postCode: String?,
  @SerializedName("address1") val addressLine1: String?,
  @SerializedName("address2") val addressLine2: String?
)
