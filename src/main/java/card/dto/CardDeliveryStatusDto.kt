/*
 * A card's delivery status and date, both strings, plus its address as a CardAddressDto.
 */
package card.dto

import com.google.gson.annotations.SerializedName

data class CardDeliveryStatusDto(
  @SerializedName("cardDeliveryStatus")
  var cardDeliveryStatus: String,
  @SerializedName("deliveryDate")
  var deliveryDate: String,
  @SerializedName("deliveryAddress")
  var deliveryAddress: CardAddressDto
)
