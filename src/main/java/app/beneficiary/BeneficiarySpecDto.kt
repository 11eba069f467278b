/*
 * Lists the field descriptions that apply to one paymentArea.
 */
package app.beneficiary

import com.google.gson.annotations.SerializedName

data class BeneficiarySpecDto (
    @SerializedName("paymentArea") val paymentArea: String,
    @SerializedName("fields") val fields: List<BeneficiaryPropertyDto>
)
