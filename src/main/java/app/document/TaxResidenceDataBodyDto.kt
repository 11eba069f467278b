/*
 * Request body for one tax residence; the JSON keys type and value are read into tinType and tin.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class TaxResidenceDataBodyDto(
    @SerializedName(value = "country") val country: String,
    @SerializedName(value = "type") val tinType: String?,
    @SerializedName(value = "value") val tin: String?,
    @SerializedName(value = "noTaxReason") val noTaxReason: String?,
)
