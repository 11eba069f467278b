package app.payment.dto

import dg.b_2

/**
 * All five fields are non-null, so none of them can be absent.
 */
public data class ThreeDSVerificationDto(
    @b_2("paymentId") val paymentId: String,
    @b_2("paReq") val paReq: String,
    @b_2("acsUrl") val acsUrl: String,
    @b_2("md") val md: String,
    @b_2("termUrl") val termUrl: String
)
