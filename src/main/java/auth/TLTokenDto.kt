package auth

import dg.b_2

/**
 * Token response model for deserializing JSON
 */
data class TLTokenDto(
    @b_2("access_token")
    var accessToken: String,
    @b_2("expires_in")
    var expires: Long,
    @b_2("token_type")
    var tokenType: String,
    @b_2("refresh_token")
    var refreshToken: String,
    @b_2("scope")
    var scope: String
)
