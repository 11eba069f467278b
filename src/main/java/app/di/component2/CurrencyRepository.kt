/*
 * Declares currency exchange: rate quotes arrive as WelveTix Flows, built from a currency pair
 * with amounts or from a reference string, and confirmExchange returns an ExchangeResult.
 */
package app.di.component2

import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.flow.Flow
import fx.FxAccountsWithCurrencies
import fx.WelveTix
import fx.FxSetup
import tech.prirelix.global.domain.entity.exchange.ExchangeResult

interface CurrencyRepository {
    /**
     * fromAmount and toAmount are both nullable, so the type lets a caller pass either, both or
     * neither.
     */
    fun getRateQuote(
        fromCurrency: Currency,
        toCurrency: Currency,
        fromAmount: BigDecimal?,
        toAmount: BigDecimal?
    ): Flow<WelveTix>

    fun getAccountsWithCurrencies(request: String?): Flow<FxAccountsWithCurrencies>

    fun getExchangeRate(reference: String): Flow<WelveTix>

    suspend fun confirmExchange(
        userId: String,
        amount: String?,
        entries: String,
        paymentId: String
    ): ExchangeResult

    fun getFxSetup(): Flow<FxSetup>

}
