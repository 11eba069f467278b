/*
 * Gson-mapped reply of finalizeReceiveCardPin, carrying the PIN as text.
 */
package app.card.dto

import com.google.gson.annotations.SerializedName

data class CardPinResponseDto(
    @SerializedName("pin")
    var pin: String
)
