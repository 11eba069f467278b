package auth

import com.google.gson.annotations.SerializedName

/**
 * Token response model for deserializing JSON
 */
data class TLTokenDto(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("expires_in")
    var expires: Long,
    @SerializedName("token_type")
    var tokenType: String,
    @SerializedName("refresh_token")
    var refreshToken: String,
    @SerializedName("scope")
    var scope: String
)
