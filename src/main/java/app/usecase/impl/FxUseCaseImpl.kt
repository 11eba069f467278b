/*
 * Exposes currency-exchange data by delegating rate, conversion and account streams to injected
 * repositories and shaping their results. Rate and quote lookups pass straight through.
 * confirmExchange performs the conversion, then refreshes currencies and downloads related
 * documents. getAccountsWithCurrencies merges a search-filtered account stream with two currency
 * lists. getFxSetup combines accounts, the selected account, currency pairs and a country-derived
 * default currency into an initial exchange setup.
 */
package app.usecase.impl

import app.api.AccountRepository
import app.api.CurrencyApi
import app.api.CurrencyRepository
import app.api.DocumentRepository
import app.api.PaymentMethodApi
import fx.AccountCurrency
import fx.FxAccountsWithCurrencies
import fx.WelveTix
import fx.FxSetup
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import models.Account
import tech.prirelix.global.domain.entity.exchange.ExchangeResult

class FxUseCaseImpl(
    private val rateService: CurrencyRepository,
    private val accountRepository: CurrencyApi,
    private val settingsRepository: AccountRepository,
    private val currencyRepository: PaymentMethodApi,
    private val preferenceStore: DocumentRepository,

) : app.di.component2.CurrencyRepository {
    override fun getExchangeRate(currencyCode: String): Flow<WelveTix> {
        return rateService.observeCurrency(currencyCode)
    }

    override fun getRateQuote(
        currentCode: Currency,
        currencyCode: Currency,
        sourceAmount: BigDecimal?,
        targetAmount: BigDecimal?,
    ): Flow<WelveTix> {
        return rateService.observeConversion(currentCode, currencyCode, sourceAmount, targetAmount)
    }

    override suspend fun confirmExchange(
        callbackUrl: String,
        itemUuid: String?,
        uuid: String,
        amount: String,
    ): ExchangeResult {

        // The conversion result is returned unchanged. The refresh and downloads run only after
        // convertCurrency returns, and any Throwable they raise is swallowed so it cannot replace
        // that result.
        return rateService.convertCurrency(callbackUrl, itemUuid, uuid, amount).also {
            try {
                accountRepository.refreshCurrencies()
                preferenceStore.downloadDocument(callbackUrl)
                if (itemUuid != null) {
                    // The second document is fetched only when an item id was supplied.
                    preferenceStore.downloadDocument(itemUuid)
                }
            } catch (_: Throwable) {
                // Follow-up refresh failures don't affect the exchange result
            }
        }
    }

    override fun getAccountsWithCurrencies(search: String?): Flow<FxAccountsWithCurrencies> {
        // Accounts are filtered by the same search text that is passed to the two currency queries
        // below.
        val accountsFlow = AccountsFlow(accountRepository.observeCurrencies(), search)


        // combine emits only once all three flows have produced a value, then re-emits with the
        // latest value of each whenever any of them changes.
        return combine(
            accountsFlow,
            rateService.observeSupportedCurrencies(search),
            rateService.observeCurrencies(search)

        ) { accounts, popular, available ->
            FxAccountsWithCurrencies(
                accounts = accounts,
                popular = available,
                available = popular
            )
        }
    }

    // Emits the accounts whose currency name or code contains the query
    private class AccountsFlow(
        private val accountsFlow: Flow<List<Account>>,
        private val query: String?
    ) : Flow<List<Account>> {

        /**
         * Each upstream list is routed through a filtering collector, so the filter runs on every
         * emission.
         */
        override suspend fun collect(collector: FlowCollector<List<Account>>) {
            accountsFlow.collect(CurrencyFilterCollector(collector, query))
        }

        private class CurrencyFilterCollector(
            private val collector: FlowCollector<List<Account>>,
            private val query: String?
        ) : FlowCollector<List<Account>> {

            override suspend fun emit(value: List<Account>) {
                // A null, empty or whitespace-only query passes the list through untouched.
                // Otherwise the query is trimmed and lowercased with Locale.UK, and an account
                // matches if its currency display name or code contains it. For example, query "
                // eu " becomes "eu" and matches code "EUR".
                val filteredCurrencies = if (query.isNullOrBlank()) {
                    value
                } else {
                    value.filter { account ->
                        val currency = account.balance.currency
                        currency.displayName
                            .lowercase(Locale.UK)
                            .contains(query.trim().lowercase(Locale.UK)) ||
                                currency.currencyCode.lowercase(Locale.UK)
                                .contains(query.trim().lowercase(Locale.UK))
                    }
                }
                collector.emit(filteredCurrencies)
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getFxSetup(): Flow<FxSetup> {
        val accountsFlow = accountRepository.observeCurrencies()
        val selectedAccountFlow = accountRepository.observeSelectedCurrency()
        val pairs = rateService.observeCurrencyPairs()
        val customerFlow = settingsRepository.observeAccount()
        // flatMapLatest drops the lookup for an earlier customer when a new customer value
        // arrives, so only the currency for the latest country is emitted.
        val defaultCurrencyFlow: Flow<Currency> =
            customerFlow.flatMapLatest { customer ->
                val baseCurrencyCode = customer.address.country
                currencyRepository.observeCurrencyFor(baseCurrencyCode)
            }
        return combine(
            accountsFlow, selectedAccountFlow, pairs,
            defaultCurrencyFlow
        ) { accounts, fx, currency, defaultCurrency ->
            var defCurrency = defaultCurrency
            // The destination must differ from the selected account's currency. When the country
            // default equals it, USD is used instead; for example, a selected GBP account with a
            // GBP default gives USD.
            if (defCurrency.currencyCode == fx.balance.currency.currencyCode) {
                defCurrency = Currency.getInstance("USD")
            }
            val parity =
                accounts.find { it.balance.currency.currencyCode == defCurrency.currencyCode }
            // An existing account holding the destination currency is preferred. Otherwise the
            // destination is the bare currency, with no account.
            val to = if (parity != null) AccountCurrency(account = parity)
            else AccountCurrency(currency = defCurrency)
            FxSetup(
                primaryAccount = fx,
                destinationAccount = to,
                currencyPairs = currency,
                allAccounts = accounts
            )
        }
    }
}
