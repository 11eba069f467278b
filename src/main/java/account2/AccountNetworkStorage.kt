/*
 * Loads accounts and currencies through an AccountApi that Retrofit builds, and turns each account
 * response into the domain type with the injected mapper. getAccounts maps the whole list and then
 * sorts it with the nested comparator. The other calls map a single response, or turn currency
 * codes into Currency objects.
 */
package account2

import account4.AccountMapper
import api.AccountApi
import app.beneficiary.OpenAccountDto
import retrofit2.Retrofit
import java.util.Currency
import models.Account

class AccountNetworkStorage(
    serviceLocator: Retrofit,
    private val mapper: AccountMapper
) {
    val api = serviceLocator.create(AccountApi::class.java)

    suspend fun getAccounts(): List<Account> {
        return api.getAllAccounts()
            .map(mapper::map)
            .sortedWith(AccountComparator())
    }

    suspend fun getAvailableCurrencies(): List<Currency> {
        // Currency.getInstance throws for a code that is not a valid ISO 4217 code, so one bad
        // entry fails the whole call.
        return api.getAvailableCurrencies()
            .map { Currency.getInstance(it) }
    }

    suspend fun getPrimaryAccount(): Account {
        return api.getAccount().let(mapper::map)
    }

    suspend fun openNewAccount(currencyCode: String): Account {
        return api.createAccount(
            OpenAccountDto(currencyCode)
        ).let(mapper::map)
    }

    class AccountComparator : Comparator<Account> {

        override fun compare(o1: Account, o2: Account): Int {
            // Only accountType decides the order. Kotlin's sortedWith is stable, so accounts of
            // equal type keep the order the API returned them in.
            return compareValues(o1.accountType, o2.accountType)
        }
    }
}
