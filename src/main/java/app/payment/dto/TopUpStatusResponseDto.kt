/*
 * Gson-mapped top-up status reply: a status string, an optional error code, the payment, and
 * optional verification fields read from the "threeDsFields" key.
 */
package app.payment.dto

import com.google.gson.annotations.SerializedName

public data class TopUpStatusResponseDto(
    @SerializedName("status") val status: String,
    @SerializedName("errorCode") val errorCode: String?,
    @SerializedName("payment") val payment: PaymentDto,
    @SerializedName("threeDsFields") val threeDSVerification: ThreeDsVerificationDto?
)
