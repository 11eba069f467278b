/*
 * Gson body for finalizeReceiveCardPin, holding only the identification token.
 */
package app.card.dto

import com.google.gson.annotations.SerializedName

data class ReceiveCardDetailsDto(
    @SerializedName("identificationToken")
    val identificationToken: String,
)
