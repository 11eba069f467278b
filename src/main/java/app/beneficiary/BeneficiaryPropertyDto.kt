/*
 * Describes one field of a BeneficiarySpecDto by key, name and type, plus optional rules on its
 * value.
 */
package app.beneficiary

import com.google.gson.annotations.SerializedName

/**
 * minLength and maxLength are strings, not numbers; valuesAllowed lists permitted options as key
 * and name pairs; every field after type may be null.
 */
data class BeneficiaryPropertyDto (
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("minLength") val minLength: String?,
    @SerializedName("maxLength") val maxLength: String?,
    @SerializedName("validationRegexp") val validationRegexp: String?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("valuesAllowed") val valuesAllowed: List<BeneficiaryPropertySelectOptionDto>?,
    @SerializedName("refreshRequirementsOnChange") val refreshRequirementsOnChange: Boolean?,
    @SerializedName("displayFormat") val displayFormat: String?,
    @SerializedName("example") val example: String?,
    @SerializedName("validationAsync") val validationAsync: String?,
)
