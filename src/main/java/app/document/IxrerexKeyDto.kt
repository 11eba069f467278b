package app.document

import dg.SerializedName

/**
 * Carries a token and secret pair, and both are required.
 */
data class IxrerexKeyDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("secret")
    val secret: String,
)
