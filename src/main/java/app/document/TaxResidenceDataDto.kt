/*
 * Tax residence as received, with the same key mapping as the request body (type to tinType, value
 * to tin) plus a nullable removable flag.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class TaxResidenceDataDto(
    @SerializedName(value = "country")
    val country: String,
    @SerializedName(value = "type")
    val tinType: String?,
    @SerializedName(value = "value")
    val tin: String?,
    @SerializedName(value = "removable")
    val removable: Boolean?,
    @SerializedName(value = "noTaxReason")
    val noTaxReason: String?,
)
