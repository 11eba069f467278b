/*
 * Gson-mapped shape of a saved payment card, where the JSON key "id" fills cardId; only cardType
 * and endDate are declared non-null, and every other field may be absent.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashing and copy use all ten fields.
 */
public data class SavedCardDtoV1(
    @SerializedName("id") val cardId: String?,
    @SerializedName("cardLastFour") val cardLastFour: String?,
    @SerializedName("cardToken") val cardToken: String?,
    @SerializedName("cardType") val cardType: Int,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("cardScheme") val cardScheme: String?,
    @SerializedName("cardFunding") val cardFunding: String?,
    @SerializedName("cardCategory") val cardCategory: String?,
    @SerializedName("cardCountry") val cardCountry: String?,
    @SerializedName("bank") val bank: String?
)
