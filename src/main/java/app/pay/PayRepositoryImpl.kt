/*
 * Implements PaymentApi by sending payments through PayNetworkStorage, serving quotes from a
 * time-limited cache backed by the quote service, and keeping a running payment count in
 * preferences. Both send methods call the network first and raise the count only once a response
 * returns. Quote reads never change the count.
 */
package app.pay

import android.content.Context
import app.api.PaymentApi
import app.cache.ExpiryPolicy
import app.payment.network.PaymentNetworkStorage
import app.storage.LocalStorage
import app.storage.PreferenceStorage
import data.preference.PayCategory
import fx.PaymentQuote
import java.math.BigDecimal
import java.util.Currency
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.domain.entity.payment.PaymentStatusResponse

class PayRepositoryImpl(
    context: Context,
    private val dataSource: PayNetworkStorage,
    private val quoteService: PaymentNetworkStorage
) : PaymentApi {


    /**
     * Holds the number_of_payments counter, which only incrementNumberOfPayments reads and writes.
     */
    private val preferences = PreferenceStorage(context, PayCategory())


    // Quotes are cached for 30 minutes and fetched from the quote service on a miss
    private val paymentQuoteStorage =  LocalStorage<String, PaymentQuote>(
        1,
        ExpiryPolicy(
            30,
            TimeUnit.MINUTES
        ),
        { quoteService.getPaymentQuote(it) },
        null
    )

    /**
     * The payment ID is both the cache key and the argument the loader passes to
     * quoteService.getPaymentQuote.
     */
    override fun observePayment(paymentId: String): Flow<PaymentQuote> {
        return paymentQuoteStorage.get(paymentId)
    }

    override suspend fun sendPaymentToContact(
        id: ContactCustomerId,
        amount: BigDecimal,
        reference: String,
        description: String,
        note: String?
    ): PaymentStatusResponse {
        val response = dataSource.sentMoneyToContact(id, amount, reference, description, note)
        // If sentMoneyToContact throws, this line is skipped and the stored count stays unchanged.
        incrementNumberOfPayments()
        return response
    }


    override suspend fun sendPayment(
        amount: BigDecimal,
        currency: Currency,
        reference: String,
        description: String,
        note: String?
    ): PaymentStatusResponse {
        val response = dataSource.sentMoneyToBeneficiaryFx(amount, currency, reference, description, note)
        // Same order as sendPaymentToContact: the count rises only after the send succeeds.
        incrementNumberOfPayments()
        return response

    }

    private suspend fun incrementNumberOfPayments() {
        // Takes one snapshot of the stored count from the first emission. A missing key reads as
        // 0.
        val currentPaymentCount = preferences.observe {
            getInt("number_of_payments", 0)
        }.first()

        // Writes the snapshot plus one, so the first payment stores 1 and the fifth stores 5.
        preferences.update {
            putInt("number_of_payments", currentPaymentCount + 1)
        }
    }

}
