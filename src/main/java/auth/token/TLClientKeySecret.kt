/*
 * Pairs a client id with a client secret; data class equality compares both fields.
 */
package auth.token

data class TLClientKeySecret(
    val clientId: String,
    val clientSecret: String,
)
