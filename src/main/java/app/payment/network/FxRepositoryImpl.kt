/*
 * Implements the currency repository on top of a network source. Quotes, currency pairs and the
 * currency list each go through their own LocalStorage with a ten-minute expiry policy and a
 * fetcher that calls the source. Conversions and exchange confirmations call the source directly
 * every time. Currency search matches a lowercased, trimmed term as a substring of the display
 * name or the currency code.
 */
package app.payment.network

import app.api.CurrencyRepository
import app.cache.ExpiryPolicy
import app.currency2.SupportedCurrencies
import app.storage.LocalStorage
import fx.WelveTix
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import tech.prirelix.global.domain.entity.exchange.ExchangeResult

class FxRepositoryImpl(
    private val source: FxExchangeNetworkStorage,
) : CurrencyRepository {
    /**
     * Keyed by quote id, so each id gets its own cache entry, which is fetched through
     * source.getQuote.
     */
    private val quoteCache = LocalStorage<String, WelveTix>(
        capacity = 5,
        policy = ExpiryPolicy(10, TimeUnit.MINUTES),
        fetcher = { quoteId -> source.getQuote(quoteId) }
    )

    /**
     * Keyed by Unit, so the whole pair list is stored as one entry.
     */
    private val pairCache = LocalStorage<Unit, List<Pair<Currency, Currency>>>(
        capacity = 10,
        policy = ExpiryPolicy(10, TimeUnit.MINUTES),
        fetcher = { source.getCurrencyPairs() }
    )

    private val currenciesStorage = LocalStorage<Unit, List<Currency>>(
        capacity = 5,
        policy = ExpiryPolicy(10, TimeUnit.MINUTES),
        fetcher = { source.getCurrencies() }
    )

    override fun observeCurrency(currencyId: String): Flow<WelveTix> {
        // The currencyId argument is used as the quote-cache key.
        return quoteCache.get(currencyId)
    }

    override fun observeConversion(
        fromCurrency: Currency,
        toCurrency: Currency,
        fromAmount: BigDecimal?,
        toAmount: BigDecimal?
    ): Flow<WelveTix> = flow {
        // The flow is cold, so a new quote is requested each time it is collected, and the result
        // is not cached.
        emit(source.createWelveTix(fromCurrency, toCurrency, fromAmount, toAmount))
    }

    override suspend fun convertCurrency(
        quoteId: String,
        reference: String?,
        fromAccountId: String,
        toAccountId: String
    ): ExchangeResult {
        return source.confirmExchange(quoteId, reference, fromAccountId, toAccountId)
    }

    override fun observeCurrencyPairs(): Flow<List<Pair<Currency, Currency>>> {
        return pairCache.get(Unit)
    }

    override fun observeCurrencies(searchTerm: String?): Flow<List<Currency>> {
        return flowOf(
            if (searchTerm.isNullOrBlank()) SupportedCurrencies
            else SupportedCurrencies.filter {
                // Both sides are lowercased with Locale.UK. For example, " usd " becomes "usd" and
                // matches the code "USD".
                it.displayName.lowercase(Locale.UK).contains(searchTerm.trim().lowercase(Locale.UK)) || it.currencyCode.lowercase(Locale.UK)
                    .contains(
                        searchTerm.trim().lowercase(Locale.UK)
                    )
            }
        )
    }

    override fun observeSupportedCurrencies(searchTerm: String?): Flow<List<Currency>> {
        // The search filter runs again on every list the cached flow emits.
        return currenciesStorage.get(Unit).map { currencies ->
            if (searchTerm.isNullOrBlank()) currencies
            else currencies.filter {
                it.displayName.lowercase(Locale.UK).contains(searchTerm.trim().lowercase(Locale.UK)) || it.currencyCode.lowercase(Locale.UK)
                    .contains(
                        searchTerm.trim().lowercase(Locale.UK)
                    )
            }
        }
    }

}
