/*
 * Sends payments through PaymentApi, and when the status is SUCCESS or SUCCESS_NEXT_BANKING_DAY,
 * follows up by refreshing currencies through CurrencyApi. A payment in a chosen currency also
 * removes the used payment method, but only after the refresh succeeds. Errors in these follow-up
 * steps are caught, so the caller always gets the payment's status.
 */
package app.usecase.impl

import app.api.CurrencyApi
import app.api.PaymentApi
import app.api.PaymentMethodApi
import app.di.component2.PaymentRemoteService
import banking.TransferResult
import fx.PaymentQuote
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.domain.entity.payment.PaymentStatusResponse

class PayUseCaseImpl(
    val paymentRepository: PaymentApi,
    val transactionRepository: CurrencyApi,
    val beneficiaryRepository: PaymentMethodApi,
) : PaymentRemoteService {

    override suspend fun sendPaymentToContact(
        id: ContactCustomerId,
        amount: BigDecimal,
        description: String,
        reference: String,
        note: String?,
    ): PaymentStatusResponse {
        // also hands back the original status; any other status skips the refresh.
        return paymentRepository.sendPaymentToContact(id, amount, description, reference, note).also { status ->
            if (status.status == TransferResult.SUCCESS || status.status == TransferResult.SUCCESS_NEXT_BANKING_DAY) {
                try {
                    transactionRepository.refreshCurrencies()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Passes paymentId straight to observePayment and returns its quote flow.
     */
    override fun getPaymentMethods(paymentId: String): Flow<PaymentQuote> =
        paymentRepository.observePayment(paymentId)

    override suspend fun sendPaymentInCurrency(
        amount: BigDecimal,
        currency: Currency,
        paymentMethodId: String,
        description: String,
        reference: String?,
    ): PaymentStatusResponse {
        val status = paymentRepository.sendPayment(amount, currency, paymentMethodId, description, reference)
        // Both success results trigger the same follow-up.
        if (status.status == TransferResult.SUCCESS || status.status == TransferResult.SUCCESS_NEXT_BANKING_DAY) {
            try {
                transactionRepository.refreshCurrencies()
            } catch (e: Throwable) {
                // Returns early when the refresh throws, so removePaymentMethod is skipped and the
                // method stays saved.
                return status
            }
            try {
                // Runs only after a successful refresh; its failure is ignored and the status
                // still returns.
                beneficiaryRepository.removePaymentMethod(paymentMethodId)
            } catch (e: Throwable) {
            }
        }
        return status
    }
}
