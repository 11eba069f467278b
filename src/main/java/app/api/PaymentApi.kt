/*
 * Declares payment sending: a quote Flow per payment id, and two suspend send calls that each
 * return a PaymentStatusResponse.
 */
package app.api

import fx.PaymentQuote
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import java.util.Currency
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.domain.entity.payment.PaymentStatusResponse

interface PaymentApi {
    fun observePayment(paymentId: String): Flow<PaymentQuote>
    suspend fun sendPaymentToContact(
        recipient: ContactCustomerId,
        amount: BigDecimal,
        currency: String,
        pin: String,
        reference: String?
    ): PaymentStatusResponse

    /**
     * Here the recipient parameter is a BigDecimal and rate is a Currency; reference may be null.
     */
    suspend fun sendPayment(
        recipient: BigDecimal,
        rate: Currency,
        amount: String,
        currency: String,
        reference: String?
    ): PaymentStatusResponse
}
