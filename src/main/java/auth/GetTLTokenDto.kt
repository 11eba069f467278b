/*
 * Token request body whose Gson field names are OAuth 2.0 form parameters; redirect uri, code and
 * scope default to null, so callers may leave them out.
 */
package auth

import com.google.gson.annotations.SerializedName

data class GetTLTokenDto(
    @SerializedName(value = "grant_type")
    val grantType: String,
    @SerializedName(value = "client_id")
    val clientId: String,
    @SerializedName(value = "client_secret")
    val clientSecret: String,
    @SerializedName(value = "redirect_uri")
    val redirectUri: String? = null,
    @SerializedName(value = "code")
    val code: String? = null,
    @SerializedName(value = "scope")
    val scope: String? = null
)
