/*
 * Gson result model that maps the auth_flow JSON object onto the payment property.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class TLPaymentResult(
    @SerializedName("auth_flow")
    var payment: AuthResponse
)
