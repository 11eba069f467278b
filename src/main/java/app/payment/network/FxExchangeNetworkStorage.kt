/*
 * Runs currency exchange calls through an FxApi proxy that Retrofit builds once when the class is
 * constructed. Each suspend method sends one request and maps the reply. Currency codes become
 * java.util.Currency, quote replies pass through quoteMapper into WelveTix, and a confirmed
 * exchange's status string is turned into an ExchangeResult. Apart from the api proxy, the methods
 * share no state, so they can be called in any order.
 */
package app.payment.network

import api.FxApi
import app.welvetix.WelveTixBodyDto
import app.providers.CurrencyMapper
import app.providers.ExchangeMapper
import app.providers.QuoteMapper
import exchange.ExchangeRequestDto
import fx.WelveTix
import retrofit2.Retrofit
import tech.prirelix.global.domain.entity.exchange.ExchangeResult
import tech.prirelix.global.domain.entity.money.Amount
import java.math.BigDecimal
import java.util.Currency

class FxExchangeNetworkStorage(
    retrofit: Retrofit,
    private val quoteMapper: QuoteMapper,
    private val exchangeMapper: ExchangeMapper,
    private val currencyMapper: CurrencyMapper,
) {
    /**
     * Every method below shares this one proxy, built from the injected Retrofit.
     */
    private val api = retrofit.create(FxApi::class.java)

    /**
     * Sends the quote id, both account ids and the identification token, then maps the reply's
     * status; toAccountId may be null and is sent as given.
     */
    suspend fun confirmExchange(
        fromAccountId: String,
        toAccountId: String?,
        quoteId: String,
        identifier: String
    ): ExchangeResult {
        return api
            .convertFx(
                ExchangeRequestDto(
                    sellAccountId = fromAccountId,
                    buyAccountId = toAccountId,
                    quoteId = quoteId,
                    identificationToken = identifier
                )
            )
            .let {
                // Both success statuses leave the function through the inline let, while the
                // FAIL/OTHER branch value becomes the let result. A null amount throws through !!,
                // and an unknown currency code makes Currency.getInstance throw.
                when (it.status) {
                    "SUCCESS" -> return ExchangeResult.Succeed(
                        from = Amount(it.sourceAmount!!, Currency.getInstance(it.sourceCurrency)),
                        to = Amount(it.targetAmount!!, Currency.getInstance(it.targetCurrency))
                    )
                    "SUCCESS_IN_THE_NEXT_BANKING_DAY" -> return ExchangeResult.SucceedNextBusinessDay(
                        from = Amount(it.sourceAmount!!, Currency.getInstance(it.sourceCurrency)),
                        to = Amount(it.targetAmount!!, Currency.getInstance(it.targetCurrency))
                    )
                    "FAIL", "OTHER" -> {
                        // Only INSUFFICIENT_FUNDS maps to Pending; for example, status FAIL with
                        // any other errorCode yields Failed carrying the server's
                        // errorDescription.
                        if (it.errorCode == "INSUFFICIENT_FUNDS") {
                            ExchangeResult.Pending
                        } else {
                            ExchangeResult.Failed(
                                errorDescription = it.errorDescription
                            )
                        }
                    }

                    else -> error("exchange confirm failed without proper error description, got next response from server $it")
                }
            }
    }

    suspend fun createWelveTix(
        fromCurrency: Currency,
        toCurrency: Currency,
        fromAmount: BigDecimal?,
        toAmount: BigDecimal?,
    ): WelveTix {
        return api
            .createWelveTix(body = WelveTixBodyDto(
                sellCurrency = fromCurrency.currencyCode,
                buyCurrency = toCurrency.currencyCode,
                sellAmount = fromAmount,
                buyAmount = toAmount,
            ))
            .let { quoteMapper.mapQuote(it) }
    }

    /**
     * Each code goes through Currency.getInstance, so one unknown code makes the whole call throw
     * instead of returning a partial list.
     */
    suspend fun getCurrencies(): List<Currency> {
        return api
            .getCurrencies()
            .map { Currency.getInstance(it) }
    }

    suspend fun getCurrencyPairs(): List<Pair<Currency, Currency>> {
        return api
            .getCurrencyPairs()
            .map { Currency.getInstance(it.sellCurrency) to Currency.getInstance(it.buyCurrency) }
    }

    suspend fun getQuote(
        quoteId: String,
    ): WelveTix {
        return api
            .getWelveTix(
                quoteId = quoteId,
            ).let { quoteMapper.mapQuote(it) }
    }
}
