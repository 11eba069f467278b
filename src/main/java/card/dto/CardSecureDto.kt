/*
 * Carries a card's full number, CVV, expiry month and year, and activation status, all as strings
 * keyed in camelCase.
 */
package card.dto

import com.google.gson.annotations.SerializedName

data class CardSecureDto(
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("cvv") val cvv: String,
    @SerializedName("expMonth") val expMonth: String,
    @SerializedName("expYear") val expYear: String,
    @SerializedName("activationStatus") val activationStatus: String
)
