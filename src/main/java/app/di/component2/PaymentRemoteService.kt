/*
 * Declares a Flow of PaymentQuote keyed by a currency string and two suspend payment sends, each
 * answering a PaymentStatusResponse.
 */
package app.di.component2

import fx.PaymentQuote
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.domain.entity.payment.PaymentStatusResponse

interface PaymentRemoteService {
    fun getPaymentMethods(currency: String): Flow<PaymentQuote>
    /**
     * The note is optional and may be passed as null.
     */
    suspend fun sendPaymentToContact(
        customerId: ContactCustomerId,
        amount: BigDecimal,
        currency: String,
        beneficiaryId: String,
        note: String?,
    ): PaymentStatusResponse

    /**
     * Unlike sendPaymentToContact, the currency here is a java.util.Currency rather than a String,
     * and no contact id is taken.
     */
    suspend fun sendPaymentInCurrency(
        amount: BigDecimal,
        currency: Currency,
        fromProviderId: String,
        rail: String,
        paymentReference: String?,
    ): PaymentStatusResponse
}
