package app.payment.model

import dg.b_2

/**
 * Although named payment, this field holds an AuthResponse tagged auth_flow.
 */
data class TLPaymentResult(
    @b_2("auth_flow")
    var payment: AuthResponse
)
