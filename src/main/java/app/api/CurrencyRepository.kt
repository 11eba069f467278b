/*
 * Currency data comes through Flows of WelveTix values, currency pairs and filtered currency
 * lists, and convertCurrency is a one-shot suspend call returning an ExchangeResult.
 */
package app.api

import fx.WelveTix
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.exchange.ExchangeResult

interface CurrencyRepository {

    fun observeCurrency(currencyCode: String): Flow<WelveTix>

    /**
     * amount and result are both nullable parameters.
     */
    fun observeConversion(
        fromCurrency: Currency,
        toCurrency: Currency,
        amount: BigDecimal?,
        result: BigDecimal?,
    ): Flow<WelveTix>

    /**
     * fromType may be null but toType may not, so only the source side can omit its type.
     */
    suspend fun convertCurrency(
        fromCurrency: String,
        fromType: String?,
        toCurrency: String,
        toType: String,
    ): ExchangeResult

    fun observeCurrencyPairs(): Flow<List<Pair<Currency, Currency>>>

    fun observeCurrencies(filter: String?): Flow<List<Currency>>

    fun observeSupportedCurrencies(query: String?): Flow<List<Currency>>
}
