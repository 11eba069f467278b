/*
 * Gson-mapped saved card record that stores expiry as separate integer year and month fields, with
 * cardId as the only required string.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

public data class SavedCardDtoV2(
    @SerializedName("cardId") val cardId: String,
    @SerializedName("cardNumberObfuscated") val cardNumberObfuscated: String?,
    @SerializedName("cardType") val cardType: String?,
    @SerializedName("expiryYear") val expiryYear: Int,
    @SerializedName("expiryMonth") val expiryMonth: Int,
    @SerializedName("bankName") val bankName: String?
)
