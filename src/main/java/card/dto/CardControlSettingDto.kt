/*
 * The JSON key name fills presentCard, and the key enable fills contactLess.
 */
package card.dto

import com.google.gson.annotations.SerializedName

data class CardControlSettingDto(
  @SerializedName("name") val presentCard: String,
  @SerializedName("enable") val contactLess: Boolean
)
