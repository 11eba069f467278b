/*
 * Implements CashbackService by passing each call to CashbackApi, several under different
 * repository names, so the mapping must be checked before changing a caller. Its only logic of its
 * own is dropping null emissions from three flows and deriving an active flag from the country
 * summary. No call order is enforced here.
 */
package app.usecase.impl

import app.api.CashbackApi
import app.di.component2.CashbackService
import cashback.model.CashbackTransaction
import cashback.model.CashbackTransactionsData
import cashback.model.Offer
import cashback.model.SelectedCountryCode
import cashback.model.hasCountryCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import tech.prirelix.global.domain.entity.cashback.CashbackOptions
import tech.prirelix.global.domain.entity.cashback.UserCashback
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.money.Amount

/**
 * Public, so other code can reach the repository directly and skip the null filtering done below.
 */
class CashbackUseCaseImpl(
    val cashbackRepository: CashbackApi
) : CashbackService {
    override fun observeCashback(): Flow<UserCashback> {
        // Subscribers see nothing until a non-null value arrives, and later nulls are skipped
        // rather than clearing the last value.
        return cashbackRepository.observeCashback().filterNotNull()
    }

    override fun getCashbackHistory(countryCode: String): Flow<List<Offer>> {
        return cashbackRepository.observeCashbackHistory(countryCode)
    }

    override fun observeUserCashback(): Flow<UserCashback> {
        return cashbackRepository.observeUserCashback().filterNotNull()
    }

    override suspend fun getCashbackBalance(): Amount? {
        return cashbackRepository.fetchCashbackBalance()
    }

    /**
     * A transaction id whose flow only ever yields null never emits here.
     */
    override fun getCashbackOption(transactionId: String): Flow<CashbackTransaction> {
        return cashbackRepository.observeCashbackItem(transactionId).filterNotNull()
    }

    override suspend fun claimCashback() {
        cashbackRepository.claimCashback()
    }

    /**
     * Same signature as getCashbackHistory and getCashbackTransactions, but each reads a different
     * repository flow: observeCashbackList here, observeCashbackHistory and observeCashbackEntries
     * there.
     */
    override fun getCashbackRewards(countryCode: String): Flow<List<Offer>> {
        return cashbackRepository.observeCashbackList(countryCode)
    }

    /**
     * Calls refreshCashback; redemption with a code goes through applyCashbackCode, which calls
     * redeemCashback.
     */
    override suspend fun redeemCashback() {
        cashbackRepository.refreshCashback()
    }

    override fun getCashbackTransactions(countryCode: String): Flow<List<Offer>> {
        return cashbackRepository.observeCashbackEntries(countryCode)
    }

    /**
     * Maps to resetCashback, while this class's own resetCashback maps to syncCashback, so the two
     * names cross over.
     */
    override suspend fun cancelCashback() {
        cashbackRepository.resetCashback()
    }

    override suspend fun applyCashbackCode(code: String) {
        cashbackRepository.redeemCashback(code)
    }

    /**
     * The timestamp is the only key passed to identify which item to delete.
     */
    override suspend fun removeCashbackItem(timestamp: Long) {
        cashbackRepository.deleteCashback(timestamp)
    }

    override fun observeCashbackSummary(): Flow<SelectedCountryCode> {
        return cashbackRepository.observeCashbackSummary()
    }

    override fun observeCashbackEnabled(): Flow<Boolean> {
        return cashbackRepository.observeCashbackEnabled()
    }

    override fun observeCashbackOptions(): Flow<CashbackOptions> {
        return cashbackRepository.observeCashbackOptions()
    }

    override suspend fun resetCashback() {
        cashbackRepository.syncCashback()
    }

    /**
     * Not suspending, so the repository call runs directly on the caller's thread.
     */
    override fun clearCashbackCache() {
        cashbackRepository.clearCashbackState()
    }

    /**
     * Goes through setCashbackEnabled, passing fromGps unchanged.
     */
    override suspend fun setCashbackCountry(
        country: Country,
        fromGps: Boolean
    ) {
        // Only the country's code is stored.
        cashbackRepository.setCashbackEnabled(country.code, fromGps)
    }

    /**
     * Returns the repository's rules flow under the limits name.
     */
    override fun observeCashbackLimits(): Flow<CashbackTransactionsData> {
        return cashbackRepository.observeCashbackRules()
    }

    override fun observeCashbackActive(): Flow<Boolean> {
        // Emits hasCountryCode() for every summary update, repeats included, since no distinct
        // filter is applied.
        return observeCashbackSummary().map { selectedCountries ->
            selectedCountries.hasCountryCode()
        }
    }
}
