/*
 * Gson-mapped bank provider with display data, country and its single immediate payment schemes.
 */
package providers2

import com.google.gson.annotations.SerializedName

/**
 * JSON provider_id fills id, and sipSchemes nests schemes, then requirements, then auth flow and
 * payment details.
 */
data class TLBankProviderDto(
    @SerializedName("provider_id")
    val id: String,
    @SerializedName("logo_url")
    val logoUrl: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("single_immediate_payment_schemes")
    val sipSchemes: List<TLSinglePaymentSchemeDto>,
)
