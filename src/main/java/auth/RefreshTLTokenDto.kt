package auth

import dg.b_2

/**
 * All four fields are required; unlike GetTLTokenDto, nothing defaults to null.
 */
data class RefreshTLTokenDto(
    @b_2(value = "grant_type")
    val grantType: String,
    @b_2(value = "client_id")
    val clientId: String,
    @b_2(value = "client_secret")
    val clientSecret: String,
    @b_2(value = "refresh_token")
    val refreshToken: String
)
