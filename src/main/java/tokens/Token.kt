/*
 * Holds an access token and a refresh token as one value.
 */
package tokens

data class Token(
    val accessToken: String,
    val refreshToken: String,
)
