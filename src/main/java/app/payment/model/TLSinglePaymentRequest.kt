/*
 * Gson model of one immediate payment, with its IDs, amount, currency, beneficiary, remitter and
 * reference.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class TLSinglePaymentRequest(
    @SerializedName("single_immediate_payment_id")
    val paymentId: String,
    @SerializedName("provider_id")
    val providerId: String,
    @SerializedName("scheme_id")
    val schemeId: String,
    @SerializedName("amount_in_minor")
    val amountCents: Int,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("beneficiary")
    val beneficiary: BankRequest,
    @SerializedName("remitter")
    val remitter: BankRequest,
    @SerializedName("references")
    val references: ReferenceRequest
)
