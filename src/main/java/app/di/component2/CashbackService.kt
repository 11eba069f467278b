/*
 * Declares the cashback contract. Flows stream the user's cashback, offers per country code,
 * options, limits and on/off state. Suspend calls claim, redeem, cancel, reset or apply a code.
 */
package app.di.component2

import cashback.model.CashbackTransaction
import cashback.model.CashbackTransactionsData
import cashback.model.Offer
import cashback.model.SelectedCountryCode
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.cashback.CashbackOptions
import tech.prirelix.global.domain.entity.cashback.UserCashback
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.money.Amount

interface CashbackService {
    fun observeCashback(): Flow<UserCashback>
    /**
     * getCashbackHistory, getCashbackRewards and getCashbackTransactions share one signature, a
     * country code string in and a Flow of Offer lists out, so the compiler cannot tell a swapped
     * call apart.
     */
    fun getCashbackHistory(countryCode: String): Flow<List<Offer>>
    fun observeUserCashback(): Flow<UserCashback>
    /**
     * The balance Amount is nullable, so callers must handle a null result.
     */
    suspend fun getCashbackBalance(): Amount?
    fun getCashbackOption(transactionId: String): Flow<CashbackTransaction>
    suspend fun claimCashback()
    fun getCashbackRewards(countryCode: String): Flow<List<Offer>>
    suspend fun redeemCashback()
    fun getCashbackTransactions(countryCode: String): Flow<List<Offer>>
    suspend fun cancelCashback()
    suspend fun applyCashbackCode(token: String)
    /**
     * Takes a time in milliseconds, not an id.
     */
    suspend fun removeCashbackItem(timestamp: Long)
    /**
     * Emits a SelectedCountryCode value rather than an amount or summary type.
     */
    fun observeCashbackSummary(): Flow<SelectedCountryCode>
    fun observeCashbackEnabled(): Flow<Boolean>
    fun observeCashbackOptions(): Flow<CashbackOptions>
    suspend fun resetCashback()
    /**
     * Unlike resetCashback, this is not a suspend function, so it can be called outside a
     * coroutine.
     */
    fun clearCashbackCache()
    /**
     * Sets the country and whether it came from GPS in one call.
     */
    suspend fun setCashbackCountry(country: Country, fromGps: Boolean)
    fun observeCashbackLimits(): Flow<CashbackTransactionsData>
    fun observeCashbackActive(): Flow<Boolean>
}
