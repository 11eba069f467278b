/*
 * Gson-mapped provider record in which display name and provider ID are required, while logo URI
 * and country may be null.
 */
package banking.dto

import com.google.gson.annotations.SerializedName

data class TLProviderDto(
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("provider_id")
    val providerId: String,
    @SerializedName("logo_uri")
    val logoUri: String?,
    @SerializedName("country")
    val country: String?
)
