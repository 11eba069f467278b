/*
 * Refresh request body carrying client credentials and the refresh token, all required, under
 * OAuth 2.0 Gson names.
 */
package auth

import com.google.gson.annotations.SerializedName

data class RefreshTLTokenDto(
    @SerializedName(value = "grant_type")
    val grantType: String,
    @SerializedName(value = "client_id")
    val clientId: String,
    @SerializedName(value = "client_secret")
    val clientSecret: String,
    @SerializedName(value = "refresh_token")
    val refreshToken: String
)
