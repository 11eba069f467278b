/*
 * Request body carrying raw card details to add a new card; expiry month and year go out as
 * integers, while card number and cvv stay strings so leading zeros are kept.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

data class ExternalAddNewCardRequestDto(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("expiryYear")
    val expiryYear: Int,
    @SerializedName("expiryMonth")
    val expiryMonth: Int,
    @SerializedName("cvv")
    val cvv: String,
    @SerializedName("cardHolder")
    val cardHolder: String,
    @SerializedName("currency")
    val currency: String
)
