package app.payment.dto

import dg.b_2

/**
 * payment is always present; threeDSVerification and errorCode may be null.
 */
public data class TopUpStatusResponseDto(
    @b_2("status") val status: String,
    @b_2("errorCode") val errorCode: String?,
    @b_2("payment") val payment: PaymentDto,
    @b_2("threeDsFields") val threeDSVerification: ThreeDSVerificationDto?
)
