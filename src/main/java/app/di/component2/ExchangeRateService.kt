/*
 * Declares calls whose rate-named methods return Account, Salary or Currency values. Flow getters
 * stream them, while fetchExchangeRate and closeAccount each suspend once.
 */
package app.di.component2

import java.util.Currency
import kotlinx.coroutines.flow.Flow
import models.Account
import judo.payment.Salary

interface ExchangeRateService {
    suspend fun closeAccount(accountId: String)
    fun getCountryInfo(query: String): Flow<Salary>
    /**
     * Takes a base code string and emits Account values, not numeric rates.
     */
    fun getExchangeRate(baseCode: String): Flow<Account>
    fun getAllExchangeRates(): Flow<List<Account>>
    suspend fun fetchExchangeRate(currencyCode: String): Account
    fun getExchangeRateFor(accountId: String): Flow<Account>
    fun getSupportedCurrencies(): Flow<List<Currency>>
    fun getDefaultExchangeRate(): Flow<Account>
}
