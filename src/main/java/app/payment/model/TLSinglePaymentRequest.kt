package app.payment.model

import dg.b_2

/**
 * amountCents holds minor units, e.g. 12.50 becomes 1250 in a two-decimal currency.
 */
data class TLSinglePaymentRequest(
    @b_2("single_immediate_payment_id")
    val paymentId: String,
    @b_2("provider_id")
    val providerId: String,
    @b_2("scheme_id")
    val schemeId: String,
    @b_2("amount_in_minor")
    val amountCents: Int,
    @b_2("currency")
    val currency: String,
    @b_2("beneficiary")
    val beneficiary: BankRequest,
    @b_2("remitter")
    val remitter: BankRequest,
    @b_2("references")
    val references: ReferenceRequest
)
