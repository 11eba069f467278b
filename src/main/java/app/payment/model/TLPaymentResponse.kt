package app.payment.model

import dg.b_2

/**
 * Only field is result, whose payment field in turn holds an AuthResponse.
 */
data class TLPaymentResponse(
    @b_2("result")
    var result: TLPaymentResult
)
