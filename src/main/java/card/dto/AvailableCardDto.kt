/*
 * A card option identified by id and type; material and cost may be null.
 */
package card.dto

import app.dto.payment.AmountDto
import com.google.gson.annotations.SerializedName

data class AvailableCardDto(
  @SerializedName("id")
  var id: String,
  @SerializedName("type")
  var type: String,
  @SerializedName("material")
  var material: String?,
  @SerializedName("cost")
  var cost: AmountDto?
)
