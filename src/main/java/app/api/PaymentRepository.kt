/*
 * Payments are handled by suspend calls that fetch, create, cancel and authorize payments and
 * manage saved methods, while Flows expose balance, saved cards, bank accounts and the selected
 * method. Most one-shot calls are keyed by a paymentId or paymentMethodId string.
 */
package app.api

import android.os.Parcelable
import beneficiary.PaymentConfig
import app.payment.PaymentSession
import app.payment.PaymentSessionRequest
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import judo.payment.BankAccount
import judo.payment.MoveFunds
import judo.payment.NewCardRequestedResponse
import judo.payment.NewTopUpRequestedResponse
import judo.payment.AddCardResponse
import judo.payment.PaymentStatusResult
import judo.payment.SaveCardRequest
import judo.payment.SavedDebitCard
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.money.PaymentMethod
import tech.prirelix.global.domain.entity.payment.BankTransactionItem
import user.Customer

interface PaymentRepository {

    suspend fun fetchPaymentStatus(paymentId: String): AddCardResponse

    suspend fun fetchPaymentDetails(paymentId: String): PaymentStatusResult

    suspend fun cancelPayment(paymentId: String)

    suspend fun submitBankTransaction(paymentId: String, details: BankTransactionItem)

    /**
     * The balance is nullable, so collectors must treat a missing value as distinct from zero.
     */
    fun observeBalance(): Flow<BigDecimal?>

    suspend fun fetchDefaultPaymentMethod(): PaymentConfig?

    suspend fun deletePaymentMethod(paymentMethodId: String)

    fun observePaymentMethods(): Flow<List<SavedDebitCard>>

    fun observeBankAccounts(): Flow<List<BankAccount>>

    fun observePaymentMethod(paymentMethodId: String): Flow<SavedDebitCard?>

    fun observeSelectedPaymentMethod(): Flow<PaymentMethod?>

    /**
     * The element type is nullable, so implementations must accept null entries in the list.
     */
    suspend fun reorderPaymentMethods(paymentMethods: List<BankAccount?>)

    suspend fun selectPaymentMethod(paymentMethod: PaymentMethod)

    suspend fun topUpBalance(amount: BigDecimal)

    suspend fun refreshPayments()

    /**
     * Not suspend, so the Parcelable is built on the calling thread from the given Amount,
     * Customer and PaymentSession.
     */
    fun buildPaymentSummary(amount: Amount, paymentConfig: Customer, paymentState: PaymentSession): Parcelable

    suspend fun addPaymentMethod(paymentMethod: MoveFunds)

    suspend fun requestPaymentAuthorization(paymentInfo: SaveCardRequest): NewCardRequestedResponse

    suspend fun processPaymentRequest(paymentRequest: PaymentSessionRequest): PaymentSession

    /**
     * Takes the domain Amount type, whereas topUpBalance takes a raw BigDecimal.
     */
    suspend fun createPayment(
        paymentMethod: String,
        currency: String,
        amount: Amount
    ): NewTopUpRequestedResponse

    suspend fun clearPaymentCache()
}
