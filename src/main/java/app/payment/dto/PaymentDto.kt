/*
 * Links a user, a card and a payment by id; every field defaults to an empty string.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

data class PaymentDto(
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("cardId")
    var cardId: String = "",
    @SerializedName("paymentId")
    var paymentId: String = ""
)
