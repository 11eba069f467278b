/*
 * A card design with its type, membership plan and availableFromInventory flag; only material is
 * declared nullable.
 */
package card.dto

import com.google.gson.annotations.SerializedName

data class CardDesignDto(
  @SerializedName("id") var id: String,
  @SerializedName("type") var type: String,
  @SerializedName("material") var material: String?,
  @SerializedName("membershipPlan") var membershipPlan: String,
  @SerializedName("availableFromInventory") var availableFromInventory: Boolean
)
