package card.dto

import com.google.gson.annotations.SerializedName

/**
 * Style of an issued card; availableFromInventory is the code both the card type and the card
 * material are read from.
 */
data class CardStyle(
    @SerializedName("availableFromInventory") val availableFromInventory: String
)
