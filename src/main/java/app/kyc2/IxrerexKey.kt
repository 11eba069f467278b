/*
 * Pairs a token string with a secret string in one value.
 */
package app.kyc2

data class IxrerexKey(
    val token: String,
    val secret: String
)
