package app.payment.model

import dg.b_2

/**
 * TLSinglePaymentRequest holds exactly one of these, not a list of references.
 */
data class ReferenceRequest(
    @b_2("type")
    val type: String,
    @b_2("reference")
    val reference: String
)
