/*
 * Response holding the payment id of a requested top-up, defaulting to empty.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

data class NewTopUpRequestedResponseDto(
    @SerializedName("paymentId")
    var paymentId: String = ""
)
