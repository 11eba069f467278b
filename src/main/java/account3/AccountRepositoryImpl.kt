package account3

import account2.AccountNetworkStorage
import app.api.CurrencyApi
import app.cache.ExpiryPolicy
import app.storage.LocalStorage
import judo.payment.Salary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import models.Account
import java.util.Currency
import java.util.concurrent.TimeUnit

class AccountRepositoryImpl(
    private val accountDataSource: AccountNetworkStorage
): CurrencyApi {

    private val accountLocalStorage = LocalStorage(
        1,
        expiryPolicy = ExpiryPolicy(30, TimeUnit.MINUTES),
        fetchData = { accountDataSource.getPrimaryAccount() }
    )

    /**
     * The account list expires after 5 minutes, sooner than the primary account's 30.
     */
    private val accountsLocalStorage = LocalStorage(
        1,
        expiryPolicy = ExpiryPolicy(5, TimeUnit.MINUTES),
        fetchData = { accountDataSource.getAccounts() }
    )

    private val currencyLocalStorage = LocalStorage(
        1,
        expiryPolicy = ExpiryPolicy(5, TimeUnit.MINUTES),
        fetchData = { accountDataSource.getAvailableCurrencies() }
    )

    override suspend fun closeAccount(accountId: String) {
        accountDataSource.accountApi.closeAccount(accountId)
        // Runs only after the close call returns. If that call throws, the cached currencies stay
        // as they are.
        currencyLocalStorage.cleanAll()
    }

    override fun getSalaryDetails(accountId: String): Flow<Salary> {
        return accountLocalStorage.get(Unit).map {
            Salary(
                accountId = it.accountId,
                users = it.userName,
                ibanNumber = it.iban,
                bicCode = it.bic
            )
        }
    }

    override fun getAccountByAccountNumber(accountNumber: String): Flow<Account?> {
        // If several accounts share the number, the last one in the list wins. No match gives
        // null.
        return observeCurrencies().map { list -> list.lastOrNull { it.accountNumber == accountNumber } }
    }

    override fun observeCurrencies(): Flow<List<Account>> {
        return accountsLocalStorage.get(Unit)
    }

    override suspend fun openNewAccount(currencyCode: String): Account {
        val account = accountDataSource.openNewAccount(currencyCode)

        // Each refresh is wrapped so that a failed reload never hides the account already opened
        // on the server. The caller still gets it.
        runCatching { refreshAccounts() }
        runCatching { currencyLocalStorage.fetchData(Unit) }

        return account
    }

    override fun getAccountById(accountId: String): Flow<Account?> {
        return observeCurrencies().map { list -> list.lastOrNull { it.accountId == accountId } }
    }

    override fun observeSupportedCurrencies(): Flow<List<Currency>> {
        return currencyLocalStorage.get(Unit)
    }

    override fun observeSelectedCurrency(): Flow<Account> {
        return accountLocalStorage.get(Unit)
    }

    override suspend fun refreshAccounts() {
        // If the primary-account fetch throws, the account list is not refreshed either.
        accountLocalStorage.fetchData(Unit)
        accountsLocalStorage.fetchData(Unit)
    }
}
