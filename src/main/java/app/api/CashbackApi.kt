/*
 * Declares cashback operations. Flow functions emit the user's cashback, offer lists per country
 * string, single transactions, options, rules and an enabled flag. Suspend functions claim,
 * redeem, refresh, sync, reset and delete. clearCashbackState is the only member that neither
 * suspends nor returns a Flow.
 */
package app.api

import cashback.model.CashbackTransaction
import cashback.model.CashbackTransactionsData
import cashback.model.Offer
import cashback.model.SelectedCountryCode
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.cashback.CashbackOptions
import tech.prirelix.global.domain.entity.cashback.UserCashback
import tech.prirelix.global.domain.entity.money.Amount

interface CashbackApi {
    fun observeCashback(): Flow<UserCashback>
    fun observeCashbackHistory(countryCode: String): Flow<List<Offer>>
    fun observeUserCashback(): Flow<UserCashback>
    /**
     * Returns the balance once as an Amount, unlike the UserCashback Flow from observeCashback.
     */
    suspend fun fetchCashbackBalance(): Amount
    fun observeCashbackItem(transactionId: String): Flow<CashbackTransaction>
    suspend fun claimCashback()
    fun observeCashbackList(country: String): Flow<List<Offer>>
    suspend fun refreshCashback()
    fun observeCashbackEntries(country: String): Flow<List<Offer>>
    suspend fun resetCashback()
    suspend fun redeemCashback(uri: String)
    /**
     * Takes a time in milliseconds, not an id.
     */
    suspend fun deleteCashback(timestamp: Long)
    fun observeCashbackSummary(): Flow<SelectedCountryCode>
    fun observeCashbackEnabled(): Flow<Boolean>
    fun observeCashbackOptions(): Flow<CashbackOptions>
    suspend fun syncCashback()
    fun clearCashbackState()
    /**
     * Takes a country string and a flag telling whether it came from GPS.
     */
    suspend fun setCashbackEnabled(country: String, fromGps: Boolean)
    fun observeCashbackRules(): Flow<CashbackTransactionsData>
}
