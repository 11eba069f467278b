/*
 * Wraps the list of card tokens found under the tokens key.
 */
package card.dto

import com.google.gson.annotations.SerializedName

data class CardTokensDto(
    @SerializedName("tokens") val tokens: List<CardTokenDto>,
)
