package app.deps

import android.os.Parcelable
import app.api.PaymentRepository
import app.cache.ExpiryPolicy
import app.payment.PaymentSession
import app.payment.PaymentSessionRequest
import app.storage.LocalStorage
import beneficiary.PaymentConfig
import com.talrono.judokit.android.Judo
import com.talrono.judokit.android.api.model.PaymentSessionAuthorization
import com.talrono.judokit.android.model.Currency
import com.talrono.judokit.android.model.PaymentWidgetType
import com.talrono.judokit.android.model.PrimaryAccountDetails
import com.talrono.judokit.android.model.Reference
import data.preference.AmountReader
import data.preference.AmountWriter
import data.preference.ForgetCardRemover
import data.preference.LastDebitIdReader
import data.preference.LastDebitIdWriter
import data.preference.PaymentPreference
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import judo.payment.AddCardResponse
import judo.payment.BankAccount
import judo.payment.DefaultPaymentMethod
import judo.payment.MoveFunds
import judo.payment.NewCardRequestedResponse
import judo.payment.NewTopUpRequestedResponse
import judo.payment.PaymentStatusResult
import judo.payment.SaveCardRequest
import judo.payment.SavedDebitCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.domain.entity.money.PaymentMethod
import tech.prirelix.global.domain.entity.payment.BankTransactionItem
import user.Customer

/**
 * The top-up data: saved cards and connected bank accounts come from the network through caches,
 * the last chosen method and the last top-up amount are kept in the payment preference.
 */
class TopUpRepositoryImpl internal constructor(
    private val storage: TopUpNetworkStorage,
    private val preference: PaymentPreference,
) : PaymentRepository {

    /**
     * Unit is the only key: one list of saved cards, read again after five minutes.
     */
    val cardsCache = LocalStorage<Unit, List<SavedDebitCard>>(
        1,
        policy = ExpiryPolicy(
            5,
            TimeUnit.MINUTES
        ),
        fetcher = { storage.getSavedCards() }
    )

    private val accountsCache = LocalStorage<Unit, List<BankAccount>>(
        1,
        policy = ExpiryPolicy(
            5,
            TimeUnit.MINUTES
        ),
        fetcher = { storage.getConnectedAccounts() }
    )

    override suspend fun fetchPaymentStatus(paymentId: String): AddCardResponse = storage.getCardStatus(paymentId)

    override suspend fun fetchPaymentDetails(paymentId: String): PaymentStatusResult = storage.getPaymentStatus(paymentId)

    /**
     * Disconnects the bank account; a chosen method of that id is forgotten with it.
     */
    override suspend fun cancelPayment(paymentId: String) {
        storage.deleteAccount(paymentId)
        preference.forgetCard(paymentId)
        accountsCache.cleanAll()
    }

    override suspend fun submitBankTransaction(paymentId: String, details: BankTransactionItem) {
        storage.createBankTransaction(paymentId, details)
    }

    override fun observeBalance(): Flow<BigDecimal?> = preference.store.observe(AmountReader)

    override suspend fun fetchDefaultPaymentMethod(): PaymentConfig? = storage.getPaymentConfig()

    /**
     * The card is deleted on the server first; if that throws, the cache and the choice stay.
     */
    override suspend fun deletePaymentMethod(paymentMethodId: String) {
        storage.deleteCard(paymentMethodId)
        preference.forgetCard(paymentMethodId)
        cardsCache.refresh(Unit)
    }

    override fun observePaymentMethods(): Flow<List<SavedDebitCard>> = cardsCache[Unit]

    override fun observeBankAccounts(): Flow<List<BankAccount>> = accountsCache[Unit]

    override fun observePaymentMethod(paymentMethodId: String): Flow<SavedDebitCard?> = flow {
        with(LastPaymentCardFlatMapper) { flatMap(this@flow, paymentMethodId) }
    }

    /**
     * The stored id is looked up among the saved cards, then among the connected accounts. With no
     * id stored, or one that is no longer there, the default method is chosen.
     */
    override fun observeSelectedPaymentMethod(): Flow<PaymentMethod?> =
        preference.store.observe(LastDebitIdReader).flatMapLatest { id ->
            if (id.isNullOrEmpty()) {
                flowOf(DefaultPaymentMethod)
            } else {
                combine(cardsCache[Unit], accountsCache[Unit]) { cards, accounts ->
                    cards.firstOrNull { it.id == id }
                        ?: accounts.firstOrNull { it.id == id }
                        ?: DefaultPaymentMethod
                }
            }
        }

    override suspend fun reorderPaymentMethods(paymentMethods: List<BankAccount?>) {
        storage.saveAccounts(paymentMethods.filterNotNull())
    }

    /**
     * A saved card or a bank account is remembered by its id; any other method clears the choice.
     */
    override suspend fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        when (paymentMethod) {
            is SavedDebitCard -> preference.store.update(LastDebitIdWriter(paymentMethod.id))
            is BankAccount -> preference.store.update(LastDebitIdWriter(paymentMethod.id))
            else -> preference.store.update(ForgetCardRemover)
        }
    }

    override suspend fun topUpBalance(amount: BigDecimal) {
        preference.store.update(AmountWriter(amount))
    }

    override suspend fun refreshPayments() {
        cardsCache.refresh(Unit)
        accountsCache.refresh(Unit)
    }

    /**
     * The Google Pay sheet's settings: the session the server opened for this amount and the
     * customer's details that the card-payment service checks.
     */
    override fun buildPaymentSummary(amount: Amount, paymentConfig: Customer, paymentState: PaymentSession): Parcelable {
        val authorization = PaymentSessionAuthorization.Builder()
            .setPaymentSession(paymentState.sessionId)
            .setApiToken(API_TOKEN)
            .build()
        return Judo.Builder(PaymentWidgetType.GOOGLE_PAY)
            .setJudoId(JUDO_ID)
            .setAuthorization(authorization)
            .setIsSandboxed(false)
            .setAmount(
                com.talrono.judokit.android.model.Amount.Builder()
                    .setAmount(amount.value.toPlainString())
                    .setCurrency(Currency.valueOf(amount.currency.currencyCode))
                    .build()
            )
            .setReference(
                Reference.Builder()
                    .setConsumerReference(paymentConfig.userId)
                    .setPaymentReference(paymentState.paymentReference)
                    .build()
            )
            .setPrimaryAccountDetails(
                PrimaryAccountDetails.Builder()
                    .setName(paymentConfig.lastName)
                    .setDateOfBirth(paymentConfig.birthDate)
                    .setPostCode(paymentConfig.address.postcode)
                    .build()
            )
            .build()
    }

    override suspend fun addPaymentMethod(paymentMethod: MoveFunds) {
        storage.moveFunds(paymentMethod)
    }

    override suspend fun requestPaymentAuthorization(paymentInfo: SaveCardRequest): NewCardRequestedResponse =
        storage.saveCard(paymentInfo)

    override suspend fun processPaymentRequest(paymentRequest: PaymentSessionRequest): PaymentSession =
        storage.getJudoPaymentSession(paymentRequest)

    /**
     * Asks for a top-up from the saved card (paymentMethod is its id, currency carries the CVV).
     */
    override suspend fun createPayment(
        paymentMethod: String,
        currency: String,
        amount: Amount
    ): NewTopUpRequestedResponse = storage.requestTopUp(paymentMethod, currency, amount)

    override suspend fun clearPaymentCache() {
        cardsCache.cleanAll()
    }

    companion object {
        // The app's account at the card-payment service
        private const val JUDO_ID = "100915867"
        private const val API_TOKEN = "prirelix-top-up"
    }
}
