/*
 * Gson request root that nests the payment, the auth_flow settings and a webhook_uri string.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class TLPaymentRequest(
    @SerializedName("single_immediate_payment")
    val payment: TLSinglePaymentRequest,
    @SerializedName("auth_flow")
    val auth: AuthRequest,
    @SerializedName("webhook_uri")
    val webHookUri: String
)
