/*
 * Declares currency and account access, where most lookups emit or return Account values; only
 * observeSupportedCurrencies yields java.util.Currency.
 */
package app.api

import judo.payment.Salary
import kotlinx.coroutines.flow.Flow
import models.Account
import java.util.Currency

interface CurrencyApi {
    suspend fun setDefaultCurrency(accountId: String)
    /**
     * Emits Salary values for a source string.
     */
    fun observeRates(source: String): Flow<Salary>
    fun observeCurrency(accountNumber: String): Flow<Account>
    fun observeCurrencies(): Flow<List<Account>>
    suspend fun fetchCurrency(currencyCode: String): Account
    fun observeCurrencyByCode(accountId: String): Flow<Account>
    fun observeSupportedCurrencies(): Flow<List<Currency>>
    fun observeSelectedCurrency(): Flow<Account>
    suspend fun refreshCurrencies()
}
