/*
 * Gson-mapped fields for adding a beneficiary; each SerializedName gives the JSON key.
 */
package app.beneficiary

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any of them may be missing.
 */
data class AddBeneficiaryDto (
    @SerializedName("country") val country: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("details") val details: Map<String, String>?,
    @SerializedName("legalType") val legalType: String?,
    @SerializedName("paymentArea") val paymentArea: String?,
    @SerializedName("paymentType") val paymentType: String?
)
