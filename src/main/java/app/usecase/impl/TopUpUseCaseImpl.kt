/*
 * Wraps three repositories into top-up operations: amount checks against a fetched limit config,
 * card and payment creation, and polling of server status. processPayment and searchPayments end
 * in confirmPayment or verifyPayment. Those re-fetch status every 300 ms inside a 10-second
 * timeout until the status settles or a new 3-D Secure challenge appears. Passing a previously
 * returned challenge back as the verification argument makes polling continue instead of returning
 * that challenge again. Successful flows record the chosen method and amount through
 * saveLastTopUpInfo.
 */
package app.usecase.impl

import android.os.Parcelable
import app.api.AccountRepository
import app.api.CurrencyApi
import app.api.PaymentRepository
import app.di.component2.TopUpUseCase
import app.payment.PaymentSession
import app.payment.PaymentSessionRequest
import app.weldaza.verification.WeldazaThreeDSecureVerification
import judo.payment.AddCardResult
import judo.payment.AddPaymentStatuses
import judo.payment.BankAccount
import judo.payment.MoveFunds
import judo.payment.PaymentResult
import judo.payment.PaymentStatuses
import judo.payment.SaveCardRequest
import judo.payment.SavedDebitCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import models.Account
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.money.PaymentMethod
import tech.prirelix.global.domain.entity.payment.BankTransactionItem
import tech.prirelix.global.domain.exeption.api.weldaza.WeldazaOperationException
import tech.prirelix.global.domain.exeption.business.topup.TopUpLessThanMinimumException
import tech.prirelix.global.domain.exeption.business.topup.TopUpMoreThanMaximumException
import user.Customer
import user.UserInfo
import java.math.BigDecimal

/**
 * The property names do not match their types: topUpRepository holds the PaymentRepository and
 * serves nearly every call, cardRepository is the CurrencyApi, and paymentRepository is the
 * AccountRepository.
 */
class TopUpUseCaseImpl(
    val topUpRepository: PaymentRepository,
    val cardRepository: CurrencyApi,
    val paymentRepository: AccountRepository,
) : TopUpUseCase {

    /**
     * Selecting the method and passing amount.value to topUpBalance run first, and their failures
     * propagate to the caller. Only the currency refresh after them is allowed to fail.
     */
    suspend fun saveLastTopUpInfo(
        method: PaymentMethod,
        amount: Amount,
    ) {
        topUpRepository.selectPaymentMethod(method)
        topUpRepository.topUpBalance(amount.value)
        // Errors while refreshing are ignored
        try {
            cardRepository.refreshCurrencies()
        } catch (e: Throwable) {
        }
    }

    /**
     * Both bounds are inclusive and compared as BigDecimal values. With minTopUpAmountEuro 10 and
     * availableTopUpAmountEuro 500, the amounts 10 and 500 pass, 9.99 throws
     * TopUpLessThanMinimumException, and 500.01 throws TopUpMoreThanMaximumException.
     */
    suspend fun throwIfCantTopUpThatAmount(euroAmount: BigDecimal) {
        // checkNotNull throws IllegalStateException when no config is returned, before any bound
        // is checked.
        val config = checkNotNull(topUpRepository.fetchDefaultPaymentMethod())
        if (euroAmount < config.minTopUpAmountEuro)
            throw TopUpLessThanMinimumException(config.minTopUpAmountEuro)
        if (euroAmount > config.availableTopUpAmountEuro)
            throw TopUpMoreThanMaximumException(config.availableTopUpAmountEuro)
    }

    /**
     * The payment list is refreshed only after cancellation returns; if cancelPayment throws, no
     * refresh happens.
     */
    override suspend fun cancelPayment(item: String) {
        topUpRepository.cancelPayment(item)
        topUpRepository.refreshPayments()
    }

    override suspend fun submitPayment(
        id: String,
        item: BankTransactionItem,
    ) {
        topUpRepository.submitBankTransaction(id, item)
    }

    override fun getBalance(): Flow<BigDecimal?> {
        return topUpRepository.observeBalance()
    }

    override suspend fun refundPayment(item: String) {
        topUpRepository.deletePaymentMethod(item)
    }

    override fun getPaymentHistory(): Flow<List<SavedDebitCard>> {
        return topUpRepository.observePaymentMethods()
    }

    override fun getBankAccounts(): Flow<List<BankAccount>> {
        return topUpRepository.observeBankAccounts()
    }

    override fun getPaymentById(item: String): Flow<SavedDebitCard?> {
        return topUpRepository.observePaymentMethod(item)
    }

    override fun getPaymentMethod(): Flow<PaymentMethod?> {
        return topUpRepository.observeSelectedPaymentMethod()
    }

    /**
     * Each poll re-enters verifyPayment, which opens a nested withTimeout. The outermost 10 000 ms
     * still bounds the whole loop, so a status that stays PENDING ends in
     * TimeoutCancellationException after at most about 33 polls.
     */
    override suspend fun verifyPayment(
        paymentId: String,
        verification: WeldazaThreeDSecureVerification?,
    ): AddCardResult {
        return withTimeout(10_000) {
            val result = topUpRepository.fetchPaymentStatus(paymentId)
            return@withTimeout when (result.status) {
                // Poll again while the status is pending
                AddPaymentStatuses.PENDING -> {
                    delay(300)
                    verifyPayment(paymentId)
                }

                AddPaymentStatuses.REQUIRE_3DS -> {
                    // The same verification was already handed out: keep polling
                    if (result.threeDsVerification == verification) {
                        delay(300)
                        verifyPayment(paymentId, verification)
                    } else {
                        // Reached only with a challenge that differs from the caller's. It is
                        // returned to the caller instead of polling further.
                        val verification = result.threeDsVerification
                            ?: throw WeldazaOperationException("threeDSecureVerification must not be null for status REQUIRE_3DS")
                        AddCardResult.ThreeDSecure(paymentId, verification)
                    }
                }

                AddPaymentStatuses.SUCCESS -> {
                    // Errors while clearing the cache are ignored
                    try {
                        topUpRepository.clearPaymentCache()
                    } catch (e: Throwable) {
                    }
                    // The expiry fields come from result.card of the same status response.
                    AddCardResult.Success(
                        cardId = paymentId,
                        expiryYear = result.card.expiryYear,
                        expiryMonth = result.card.expiryMonth
                    )
                }

                // EXPIRED, the only other code the status mapper gives, ends polling and surfaces
                // the server's error code.
                else -> throw WeldazaOperationException(result.errorCode)
            }
        }
    }

    /**
     * The amount is validated before the account is read, so an out-of-range amount throws without
     * touching account data. The first emitted account is cast to Customer, and any other type
     * throws ClassCastException.
     */
    override suspend fun generateQuote(accountId: String, amount: Amount): PaymentSession {
        throwIfCantTopUpThatAmount(amount.value)
        val customer = paymentRepository
            .observeAccount()
            .first() as Customer
        val info = PaymentSessionRequest(
            accountNumber = accountId,
            currency = amount.currency,
            amount = amount.value,
            user = customer,
        )
        return topUpRepository.processPaymentRequest(info)
    }

    /**
     * Unlike generateQuote, createCheckout and processPayment, this runs no limit check.
     * saveLastTopUpInfo runs only if addPaymentMethod returns without throwing.
     */
    override suspend fun createPayment(
        accountId: String,
        amount: Amount,
        method: PaymentMethod,
        info: MoveFunds,
    ) {
        topUpRepository.addPaymentMethod(info)
        saveLastTopUpInfo(method, amount)
    }

    override suspend fun confirmPayment(
        paymentId: String,
        amount: Amount,
        method: PaymentMethod,
        verification: WeldazaThreeDSecureVerification?,
    ): PaymentResult {
        // Uses the same 300 ms polling under a 10 000 ms overall timeout as verifyPayment, but
        // reads payment details instead of card-add status.
        return withTimeout(10_000) {
            val result = topUpRepository.fetchPaymentDetails(paymentId)
            when (result.status) {
                // Poll again while the status is pending
                PaymentStatuses.PENDING -> {
                    delay(300)
                    confirmPayment(paymentId, amount, method)
                }

                PaymentStatuses.REQUIRE_3DS -> {
                    // The same verification was already handed out: keep polling
                    if (result.threeDsVerification == verification) {
                        delay(300)
                        confirmPayment(paymentId, amount, method, verification)
                    } else {
                        val verification = result.threeDsVerification
                            ?: throw WeldazaOperationException("threeDSecureVerification must not be null for status REQUIRE_3DS")
                        PaymentResult.ThreeDS(paymentId, amount, method, verification)
                    }
                }

                // Only this branch records the last top-up. A 3-D Secure result leaves recording
                // to the later confirmPayment call that sees SUCCESS.
                PaymentStatuses.SUCCESS -> {
                    saveLastTopUpInfo(method, amount)
                    PaymentResult.Success(paymentId, amount)
                }

                // EXPIRED, the only other code the status mapper gives.
                else -> throw WeldazaOperationException(result.errorCode)
            }
        }
    }

    /**
     * Applies the same limit check and Customer cast as generateQuote, then passes the amount,
     * customer and session to buildPaymentSummary.
     */
    override suspend fun createCheckout(
        amount: Amount,
        session: PaymentSession,
    ): Parcelable {
        throwIfCantTopUpThatAmount(amount.value)
        val customer = paymentRepository
            .observeAccount()
            .first() as Customer
        return topUpRepository.buildPaymentSummary(amount, customer, session)
    }

    override suspend fun processPayment(
        accountId: String,
        paymentId: String,
        amount: Amount,
        method: PaymentMethod,
    ): PaymentResult {
        throwIfCantTopUpThatAmount(amount.value)
        // The confirm step polls the paymentId returned by createPayment, not the paymentId
        // argument.
        val result = topUpRepository.createPayment(accountId, paymentId, amount)
        return confirmPayment(result.paymentId, amount, method)
    }

    override suspend fun searchPayments(
        orderId: String,
        cardNumber: String,
        expirationMonth: Int,
        expirationYear: Int,
        cvv: String,
    ): AddCardResult {
        val customer = paymentRepository
            .observeAccount()
            .first() as Customer
        // orderId is used as the currency code for the lookup, and the first emitted value is cast
        // to Account, throwing ClassCastException for any other type.
        val account = cardRepository
            .observeCurrencyByCode(orderId)
            .first() as Account
        // The card is saved in the currency of the account's balance, with the holder name built
        // from the customer.
        val userInfo = SaveCardRequest(
            cardNumber = cardNumber,
            expiryYear = expirationYear,
            expiryMonth = expirationMonth,
            cvv = cvv,
            cardHolder = UserInfo.UserNames.fullName(
                customer
            ),
            currency = account
                .balance
                .currency
                .currencyCode
        )

        // Status polling uses the cardId returned by the authorization request, and no amount
        // limit is checked on this path.
        val request = topUpRepository.requestPaymentAuthorization(userInfo)
        return verifyPayment(request.cardId)
    }
}
