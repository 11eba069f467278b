/*
 * Holds an access token, its type and a refresh token as read-only strings.
 */
package auth.token

data class TLAuthToken(
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String,
)
