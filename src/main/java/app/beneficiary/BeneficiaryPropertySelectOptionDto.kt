/*
 * One permitted option, a key with its name, inside valuesAllowed.
 */
package app.beneficiary

import com.google.gson.annotations.SerializedName

data class BeneficiaryPropertySelectOptionDto(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String
)
