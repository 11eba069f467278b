/*
 * Wraps a single access token string in a data class with value equality.
 */
package auth.token

data class TLPaymentToken(
    val accessToken: String,
)
