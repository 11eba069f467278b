/*
 * Declares top-up payments: Flow getters for saved cards, bank accounts, balance and payment
 * method, plus suspend calls that create, confirm, verify, submit, cancel or refund payments.
 * confirmPayment and verifyPayment take an optional WeldazaThreeDSecureVerification that defaults
 * to null.
 */
package app.di.component2

import android.os.Parcelable
import app.payment.PaymentSession
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import judo.payment.AddCardResult
import judo.payment.BankAccount
import judo.payment.MoveFunds
import judo.payment.PaymentResult
import judo.payment.SavedDebitCard
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.money.PaymentMethod
import tech.prirelix.global.domain.entity.payment.BankTransactionItem
import app.weldaza.verification.WeldazaThreeDSecureVerification

interface TopUpUseCase {
    fun getPaymentHistory(): Flow<List<SavedDebitCard>>
    fun getBankAccounts(): Flow<List<BankAccount>>
    fun getPaymentById(id: String): Flow<SavedDebitCard?>
    fun getBalance(): Flow<BigDecimal?>
    fun getPaymentMethod(): Flow<PaymentMethod?>
    /**
     * method is an Amount and currency a PaymentMethod; payment and amount are both Strings, so
     * the compiler does not check their order.
     */
    suspend fun processPayment(
        payment: String,
        amount: String,
        method: Amount,
        currency: PaymentMethod
    ): PaymentResult
    suspend fun createPayment(
        request: String,
        method: Amount,
        currency: PaymentMethod,
        reference: MoveFunds
    )
    suspend fun generateQuote(userId: String, amount: Amount): PaymentSession
    /**
     * card is an Amount and bundle a PaymentMethod; omitting additionalData passes null.
     */
    suspend fun confirmPayment(
        paymentId: String,
        card: Amount,
        bundle: PaymentMethod,
        additionalData: WeldazaThreeDSecureVerification? = null
    ): PaymentResult
    /**
     * Returns a Parcelable, so the result can be placed in an Intent or Bundle.
     */
    suspend fun createCheckout(amount: Amount, session: PaymentSession): Parcelable
    suspend fun cancelPayment(paymentId: String)
    suspend fun verifyPayment(cardId: String, bundle: WeldazaThreeDSecureVerification? = null): AddCardResult
    suspend fun submitPayment(paymentId: String, transaction: BankTransactionItem)
    suspend fun refundPayment(paymentId: String)
    /**
     * Here method and currency are Ints, unlike the Amount and PaymentMethod in processPayment.
     */
    suspend fun searchPayments(
        payment: String,
        amount: String,
        method: Int,
        currency: Int,
        sort: String
    ): AddCardResult
}
