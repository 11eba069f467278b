package app.payment.model

import dg.b_2

/**
 * Both type and returnUri are non-null, so neither can be omitted.
 */
data class AuthRequest(
    @b_2("type")
    val type: String,
    @b_2("return_uri")
    val returnUri: String
)
