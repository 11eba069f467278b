/*
 * The address type used as CardDeliveryStatusDto's deliveryAddress; only address2 is nullable
 * here, while every AddressDataDto field is.
 */
package card.dto

import com.google.gson.annotations.SerializedName

data class CardAddressDto(
  @SerializedName("address1")
  val address1: String,
  @SerializedName("address2")
  val address2: String?,
  @SerializedName("zipCode")
  val zipCode: String,
  @SerializedName("countryCode")
  val countryCode: String,
  @SerializedName("city")
  val city: String
)
