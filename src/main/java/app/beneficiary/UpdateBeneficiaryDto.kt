/*
 * Gson-mapped set of three optional beneficiary fields.
 */
package app.beneficiary

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a caller can fill in only the ones it changes.
 */
data class UpdateBeneficiaryDto(
    @SerializedName("accountHolderName") val accountHolderName: String? = null,
    @SerializedName("paymentReason") val paymentReason: String? = null,
    @SerializedName("paymentReference") val paymentReference: String? = null,
) {}
