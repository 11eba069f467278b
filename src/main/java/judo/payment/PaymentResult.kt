/*
 * Models two payment outcomes as a sealed set: success with an id and amount, or a result that
 * also carries a payment method and 3-D Secure verification data.
 */
package judo.payment

import app.weldaza.verification.WeldazaThreeDSecureVerification
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.money.PaymentMethod

sealed class PaymentResult {

    data class Success(val paymentId: String, val amount: Amount) : PaymentResult()

    data class ThreeDS(
        val paymentId: String,
        val amount: Amount,
        val paymentMethod: PaymentMethod,
        val threeDSecureVerification: WeldazaThreeDSecureVerification
    ) : PaymentResult()
}
