/*
 * Wraps an AccountNetworkStorage behind three expiring LocalStorage caches: one for the primary
 * account, one for the account list and one for the available currencies. The observe methods
 * return flows read from these caches, some of them mapped or filtered per account. Methods that
 * change data on the network then clear or refetch the caches they affect, so later reads see the
 * change.
 */
package account3

import account2.AccountNetworkStorage
import app.api.CurrencyApi
import app.cache.ExpiryPolicy
import app.storage.LocalStorage
import judo.payment.Salary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import models.Account
import java.util.Currency
import java.util.concurrent.TimeUnit

class AccountRepositoryImpl(
    private val accountDataSource: AccountNetworkStorage
): CurrencyApi {

    /**
     * Each cache is keyed by Unit and its fetcher ignores the key, so it holds a single value; the
     * primary account is kept for 30 minutes, the list and currencies for 5.
     */
    private val accountLocalStorage = LocalStorage(
        1,
        policy = ExpiryPolicy(30, TimeUnit.MINUTES),
        fetcher = { _: Unit -> accountDataSource.getPrimaryAccount() }
    )

    private val accountsLocalStorage = LocalStorage(
        1,
        policy = ExpiryPolicy(5, TimeUnit.MINUTES),
        fetcher = { _: Unit -> accountDataSource.getAccounts() }
    )

    private val currencyLocalStorage = LocalStorage(
        1,
        policy = ExpiryPolicy(5, TimeUnit.MINUTES),
        fetcher = { _: Unit -> accountDataSource.getAvailableCurrencies() }
    )

    override suspend fun setDefaultCurrency(accountId: String) {
        accountDataSource.api.deleteAccount(accountId)
        currencyLocalStorage.cleanAll()
    }

    /**
     * Each emitted Salary is built from the cached primary account, so its accountId is that
     * account's own id.
     */
    override fun observeRates(accountId: String): Flow<Salary> {
        return accountLocalStorage.get(Unit).map {
            Salary(
                accountId = it.id,
                beneficiary = it.userName,
                iban = it.iban,
                bic = it.bic
            )
        }
    }

    override fun observeCurrency(accountNumber: String): Flow<Account> {
        // If several accounts share the number, the last one in the list wins. No match emits
        // nothing.
        return observeCurrencies().mapNotNull { list -> list.lastOrNull { it.accountNumber == accountNumber } }
    }

    override fun observeCurrencies(): Flow<List<Account>> {
        return accountsLocalStorage.get(Unit)
    }

    override suspend fun fetchCurrency(currencyCode: String): Account {
        val account = accountDataSource.openNewAccount(currencyCode)

        // Refresh failures are swallowed so the newly opened account is still returned, and the
        // currency refetch runs even if the account refresh failed.
        runCatching { refreshCurrencies() }
        runCatching { currencyLocalStorage.fetchData(Unit) }

        return account
    }

    /**
     * Same last-match rule as observeCurrency, but matched on id instead of account number.
     */
    override fun observeCurrencyByCode(accountId: String): Flow<Account> {
        return observeCurrencies().mapNotNull { list -> list.lastOrNull { it.id == accountId } }
    }

    override fun observeSupportedCurrencies(): Flow<List<Currency>> {
        return currencyLocalStorage.get(Unit)
    }

    override fun observeSelectedCurrency(): Flow<Account> {
        return accountLocalStorage.get(Unit)
    }

    override suspend fun refreshCurrencies() {
        // The list first: those who watch the primary account read the list when it changes (an
        // order waiting for a top-up). If the list fetch throws, the primary is not refreshed either.
        accountsLocalStorage.fetchData(Unit)
        accountLocalStorage.fetchData(Unit)
    }
}
