/*
 * Gson body for finalizeUpdatePin: the new PIN plus an identification token.
 */
package app.card.dto

import com.google.gson.annotations.SerializedName

data class CardPinRequestDto(
    @SerializedName("newPin")
    val newPin: String,
    @SerializedName("identificationToken")
    val identificationToken: String,
)
