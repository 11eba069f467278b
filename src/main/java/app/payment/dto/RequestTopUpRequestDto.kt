/*
 * Top-up request body with a card id, cvv, BigDecimal amount and currency code; paymentType
 * defaults to CARD when the caller gives none.
 */
package app.payment.dto

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class RequestTopUpRequestDto(
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("cvv")
    val cvv: String,
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("paymentType")
    val paymentType: String = "CARD"
)
