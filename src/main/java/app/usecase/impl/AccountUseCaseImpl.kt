/*
 * Implements ExchangeRateService mostly by passing each call straight to a CurrencyApi and
 * returning its result unchanged. The only chained logic is in closeAccount and refreshAccounts:
 * closing calls setDefaultCurrency, then refreshes CurrencyApi currencies followed by
 * MembershipApi memberships.
 */
package app.usecase.impl

import app.api.CurrencyApi
import app.api.MembershipApi
import app.di.component2.ExchangeRateService

internal class AccountUseCaseImpl(
    private val accountRepository: CurrencyApi,
    private val currencyRepository: MembershipApi
) : ExchangeRateService {
    override suspend fun closeAccount(accountId: String) {
        accountRepository.setDefaultCurrency(accountId)
        // A failed refresh after closing is ignored
        runCatching { refreshAccounts() }
    }
    override fun getCountryInfo(type: String) = accountRepository.observeRates(type)
    override fun getExchangeRate(code: String) = accountRepository.observeCurrency(code)
    override fun getAllExchangeRates() = accountRepository.observeCurrencies()
    override suspend fun fetchExchangeRate(currencyCode: String) = accountRepository.fetchCurrency(currencyCode)
    override fun getExchangeRateFor(accountId: String) = accountRepository.observeCurrencyByCode(accountId)
    override fun getSupportedCurrencies() = accountRepository.observeSupportedCurrencies()
    override fun getDefaultExchangeRate() = accountRepository.observeSelectedCurrency()
    /**
     * Runs in sequence, so memberships refresh only after the currency refresh returns, and an
     * exception from the first call skips the second.
     */
    suspend fun refreshAccounts() {
        accountRepository.refreshCurrencies()
        currencyRepository.refreshMemberships()
    }
}
