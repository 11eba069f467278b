/*
 * A delivery type with an optional cost, which is null when absent.
 */
package card.dto

import app.dto.payment.AmountDto
import com.google.gson.annotations.SerializedName

data class CardDeliveryOptionDto(
  @SerializedName("deliveryType") var deliveryType: String,
  @SerializedName("cost") var cost: AmountDto?
)
