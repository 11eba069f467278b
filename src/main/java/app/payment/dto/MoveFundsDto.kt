/*
 * Gson payload for moving funds against a receipt; cardId may be null, while receipt id, reference
 * and payment type are required.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

data class MoveFundsDto(
    @SerializedName("cardId")
    val cardId: String?,
    @SerializedName("receiptId")
    val receiptId: String,
    @SerializedName("paymentReference")
    val paymentReference: String,
    @SerializedName("paymentType")
    val paymentType: String
)
