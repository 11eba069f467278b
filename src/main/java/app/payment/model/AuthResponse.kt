package app.payment.model

import dg.b_2

/**
 * Both fields are var, so type and uri can be reassigned after construction.
 */
data class AuthResponse(
    @b_2("type")
    var type: String,
    @b_2("uri")
    var uri: String
)
