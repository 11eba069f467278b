/*
 * Gson response root, whose result field holds a TLPaymentResult.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class TLPaymentResponse(
    @SerializedName("result")
    var result: TLPaymentResult
)
