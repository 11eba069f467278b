package judo.payment

import app.weldaza.verification.WeldazaThreeDSecureVerification

/**
 * The state of a top-up payment: [status] is the parsed payment status, [threeDsVerification]
 * the 3-D Secure step still to be done, if any.
 */
data class PaymentStatusResult(
    val status: Int,
    val errorCode: String?,
    val payment: Payment,
    val threeDsVerification: WeldazaThreeDSecureVerification?,
)
