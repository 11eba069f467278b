package app.payment.model

import dg.b_2

/**
 * Carries one payment, its auth flow and a webhook URI, all required.
 */
data class TLPaymentRequest(
    @b_2("single_immediate_payment")
    val payment: TLSinglePaymentRequest,
    @b_2("auth_flow")
    val auth: AuthRequest,
    @b_2("webhook_uri")
    val webHookUri: String
)
