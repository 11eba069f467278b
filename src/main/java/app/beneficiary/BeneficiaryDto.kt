/*
 * Gson-mapped beneficiary record, with a free-form details map alongside a single shortDetails
 * string.
 */
package app.beneficiary

import com.google.gson.annotations.SerializedName

/**
 * Two JSON keys differ from the Kotlin names: accountHolderName fills name and type fills
 * paymentType.
 */
data class BeneficiaryDto(
    @SerializedName("id") val id: String,
    @SerializedName("accountHolderName") val name: String,
    @SerializedName("country") val country: String,
    @SerializedName("currency") val currency: String?,
    @SerializedName("details") val details: Map<String, String>?,
    @SerializedName("shortDetails") val shortDetails: String,
    @SerializedName("legalType") val legalType: String,
    @SerializedName("paymentArea") val paymentArea: String?,
    @SerializedName("type") val paymentType: String,
    @SerializedName("paymentReason") val paymentReason: String?,
)
