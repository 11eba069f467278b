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
    /**
     * Both this and observeUserCashback emit UserCashback.
     */
    fun observeCashback(): Flow<UserCashback>
    fun getCashbackHistory(timeframe: String): Flow<List<Offer>>
    fun observeUserCashback(): Flow<UserCashback>
    suspend fun getCashbackBalance(): Amount?
    /**
     * Parameter is spelled cachebackId; named-argument callers must use that spelling.
     */
    fun getCashbackOption(cachebackId: String): Flow<CashbackTransaction>
    suspend fun claimCashback()
    fun getCashbackRewards(countryIso: String): Flow<List<Offer>>
    suspend fun redeemCashback()
    fun getCashbackTransactions(userId: String): Flow<List<Offer>>
    suspend fun cancelCashback()
    suspend fun applyCashbackCode(token: String)
    /**
     * Offer ids are Long here, while other ids in this interface are Strings.
     */
    suspend fun removeCashbackItem(offerId: Long)
    fun observeCashbackSummary(): Flow<SelectedCountryCode>
    fun observeCashbackEnabled(): Flow<Boolean>
    fun observeCashbackOptions(): Flow<CashbackOptions>
    suspend fun resetCashback()
    /**
     * Not suspending, unlike resetCashback, so it can run outside a coroutine.
     */
    fun clearCashbackCache()
    /**
     * Sets the country and the enabled flag in one call.
     */
    suspend fun setCashbackCountry(country: Country, enabled: Boolean)
    fun observeCashbackLimits(): Flow<CashbackTransactionsData>
    fun observeCashbackActive(): Flow<Boolean>
}
