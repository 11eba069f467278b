/*
 * Gson-mapped per-country tax configuration in which every field is non-null; the JSON key primary
 * becomes isPrimary, and validationPattern is kept as a plain string.
 */
package app.document

import com.google.gson.annotations.SerializedName

data class TaxConfigDto(
    @SerializedName("taxIdName")
    val taxIdName: String,
    @SerializedName("validationPattern")
    val validationPattern: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("taxIdMandatory")
    val taxIdMandatory: Boolean,
    @SerializedName("primary")
    val isPrimary: Boolean,
)
