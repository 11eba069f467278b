/*
 * The cost and availability of a card type; material, available and cost may each be null.
 */
package card.dto

import app.dto.payment.AmountDto
import com.google.gson.annotations.SerializedName

data class CardCostDto(
  @SerializedName("type")
  var type: String,
  @SerializedName("material")
  var material: String?,
  @SerializedName("available")
  var available: Boolean?,
  @SerializedName("cost")
  var cost: AmountDto?
)
