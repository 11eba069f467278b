package card.dto

import com.google.gson.annotations.SerializedName

/**
 * Keys differ from names: cardNumberLastFourDigits fills
 * cardNumberLast4. Only planCode is nullable.
 */
data class CardDto(
  @SerializedName("cardId") var cardId: String,
  @SerializedName("issueFirstName") var issueFirstName: String,
  @SerializedName("issueLastName") var issueLastName: String,
  @SerializedName("status") var status: String,
  @SerializedName("designId") var designId: String,
  @SerializedName("cardStyle") var cardStyle: CardStyle,
  @SerializedName("cardNumberLastFourDigits") var cardNumberLast4: String,
  @SerializedName("planCode") var planCode: String?
)
