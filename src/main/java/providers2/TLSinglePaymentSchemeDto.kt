/*
 * One entry of single_immediate_payment_schemes, identified by scheme_id, with its list of
 * requirement entries.
 */
package providers2

import com.google.gson.annotations.SerializedName

data class TLSinglePaymentSchemeDto(
    @SerializedName("scheme_id")
    val schemeId: String,
    @SerializedName("requirements")
    val requirements: List<RequirementsDto>
)
