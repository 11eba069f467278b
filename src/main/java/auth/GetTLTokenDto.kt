package auth

import dg.b_2

/**
 * Only grant type and client credentials are required; redirect, code and scope default to null.
 */
data class GetTLTokenDto(
    @b_2(value = "grant_type")
    val grantType: String,
    @b_2(value = "client_id")
    val clientId: String,
    @b_2(value = "client_secret")
    val clientSecret: String,
    @b_2(value = "redirect_uri")
    val redirectUri: String? = null,
    @b_2(value = "code")
    val code: String? = null,
    @b_2(value = "scope")
    val scope: String? = null
)
