/*
 * Implements CashbackApi by sending each call straight to CashbackNetworkStorage, to one of
 * several LocalStorage caches built on its fetchers, to a transaction cache, or to a preferences
 * store. The observe methods return flows from these holders, so each read must use the holder
 * that the matching write touches. setCashbackEnabled and resetCashback write the keys that
 * observeCashbackSummary and observeCashbackEnabled read. refreshCashback, claimCashback and
 * deleteCashback load pages into the list behind observeCashbackRules.
 */
package app.cashback

import android.content.Context
import app.api.CashbackApi
import app.cache.ExpiryPolicy
import app.dto.OfferDto
import app.dto.OffersDto
import app.storage.LocalStorage
import app.storage.PreferenceStorage
import auth.IdentificationTokenDto
import cashback.model.CashbackTransaction
import cashback.model.CashbackTransactionsData
import cashback.model.Offer
import cashback.model.SelectedCountryCode
import data.preference.CashbackCategory
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.cashback.CashbackOptions
import tech.prirelix.global.domain.entity.cashback.UserCashback
import tech.prirelix.global.domain.entity.money.Amount

internal class CashbackRepositoryImpl(
    private val dataSource: CashbackNetworkStorage,
    context: Context,
) : CashbackApi {
    /**
     * Holds the preference keys that the set, reset and observe methods below share, so a key
     * string changed in one place must be changed in its readers and writers too.
     */
    private val preferencesStore = PreferenceStorage(context, CashbackCategory())

    /**
     * Keyed by Unit, so a capacity of 1 covers the only possible key; options are given a
     * 10-minute expiry policy.
     */
    private val optionsStore = LocalStorage(
        capacity = 1,
        policy = ExpiryPolicy(10, TimeUnit.MINUTES),
        fetcher = { _: Unit ->
            dataSource.getCashbackOptions()
        }
    )

    /**
     * Single-entry cache for the balance read by observeUserCashback and fetched by syncCashback,
     * with a short 30-second expiry policy.
     */
    private val cashbackStore = LocalStorage(
        capacity = 1,
        policy = ExpiryPolicy(30, TimeUnit.SECONDS),
        fetcher = { _: Unit ->
            dataSource.getUserCashback()
        }
    )

    /**
     * Keyed by transaction id, with up to 10 entries and the getTransactionDetails reference as
     * the fetcher for a missing id.
     */
    private val transactionDetailsStore = LocalStorage(
        capacity = 10,
        policy = ExpiryPolicy(30, TimeUnit.MINUTES),
        fetcher = dataSource::getTransactionDetails
    )

    /**
     * The two loaders are the top and bottom fetches; refreshCashback, claimCashback and
     * deleteCashback choose between them only through the timestamp and the isLoaded flag they
     * pass.
     */
    private val transactionsCache = CashbackTransactionsLocalStorage(
        remoteLoader = dataSource::fetchTransactionsTop,
        localLoader = dataSource::fetchTransactionsBottom
    )

    /**
     * Keyed by country code, so up to 10 countries can be held at once.
     */
    private val offersLatestStore = LocalStorage(
        capacity = 10,
        policy = ExpiryPolicy(30, TimeUnit.MINUTES),
        fetcher = dataSource::getOffersLatest
    )

    private val offersStore = LocalStorage(
        capacity = 10,
        policy = ExpiryPolicy(30, TimeUnit.MINUTES),
        fetcher = dataSource::getOffers
    )

    /**
     * Kept apart from cashbackStore, so syncCashback does not go through this store;
     * observeCashback reads it instead.
     */
    private val cashbackV2Store = LocalStorage(
        capacity = 1,
        policy = ExpiryPolicy(30, TimeUnit.SECONDS),
        fetcher = { _: Unit ->
            dataSource.getUserCashbackV2()
        }
    )

    // Picked offers are built locally from a fixed sample list
    private val offersPickedStore = LocalStorage(
        capacity = 10,
        policy = ExpiryPolicy(30, TimeUnit.MINUTES),
        fetcher = { country: String ->
            dataSource.mapOffers(
                OffersDto(
                    listOf(
                        OfferDto(
                            "Adidas$country",
                            "",
                            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSzXAeVJT9iiwCj2jzIEw01NznNyzsp80vp_g&usqp=CAU",
                            "",
                            8,
                            "",
                            "SPORTS"
                        ),
                        OfferDto(
                            "Zalando$country",
                            "",
                            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSzXAeVJT9iiwCj2jzIEw01NznNyzsp80vp_g&usqp=CAU",
                            "",
                            8,
                            "",
                            "CHILDREN"
                        ),
                        OfferDto(
                            "Airbnb$country",
                            "",
                            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSzXAeVJT9iiwCj2jzIEw01NznNyzsp80vp_g&usqp=CAU",
                            "",
                            7,
                            "",
                            "PETS"
                        ),
                        OfferDto(
                            "Spotify$country",
                            "",
                            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSzXAeVJT9iiwCj2jzIEw01NznNyzsp80vp_g&usqp=CAU",
                            "",
                            12,
                            "",
                            "DIGITAL_SERVICES"
                        ),
                        OfferDto(
                            "Adidas$country",
                            "",
                            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSzXAeVJT9iiwCj2jzIEw01NznNyzsp80vp_g&usqp=CAU",
                            "",
                            8,
                            "",
                            "SPORTS"
                        ),
                        OfferDto(
                            "Zalando$country",
                            "",
                            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSzXAeVJT9iiwCj2jzIEw01NznNyzsp80vp_g&usqp=CAU",
                            "",
                            8,
                            "",
                            "CHILDREN"
                        ),
                        OfferDto(
                            "Airbnb$country",
                            "",
                            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSzXAeVJT9iiwCj2jzIEw01NznNyzsp80vp_g&usqp=CAU",
                            "",
                            7,
                            "",
                            "PETS"
                        ),
                        OfferDto(
                            "Spotify$country",
                            "",
                            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSzXAeVJT9iiwCj2jzIEw01NznNyzsp80vp_g&usqp=CAU",
                            "",
                            12,
                            "",
                            "DIGITAL_SERVICES"
                        ),
                    )
                )
            )
        }
    )

    override suspend fun fetchCashbackBalance(): Amount {
        // Goes straight to the data source with no cache, so each call costs a request.
        return dataSource.getTotalCashback()
    }

    override suspend fun setCashbackEnabled(country: String, fromGps: Boolean) {
        // Both fields are written in one update, so observeCashbackSummary should not see a new
        // country paired with an old GPS flag.
        preferencesStore.update {
            putString("FIELD_SELECTED_COUNTRY_CODE", country)
            putBoolean("FIELD_IS_FROM_GPS", fromGps)
        }
    }

    override suspend fun resetCashback() {
        preferencesStore.update {
            // Only ever sets true; observeCashbackEnabled then emits true, and nothing in this
            // class sets it back to false.
            putBoolean("INFO_SCREEN_SHOWN", true)
        }
    }

    override suspend fun syncCashback() {
        // Uses the same store that observeUserCashback reads, not the V2 store.
        cashbackStore.fetchData(Unit)
    }

    override suspend fun redeemCashback(token: String) {
        // Calls the API directly with the token wrapped in IdentificationTokenDto; no cached store
        // is updated here.
        dataSource.api.finalizeCashbackRedeem(IdentificationTokenDto(token))
    }

    override suspend fun refreshCashback() {
        // Starts one second after the last held transaction; for example, a last date of 5_000 ms
        // gives 6_000 ms. With an empty list the current time is used.
        val timestamp = transactionsCache.transactions.lastOrNull()?.transactionDate
            ?.plus(1.seconds.inWholeMilliseconds)
            ?: System.currentTimeMillis()
        transactionsCache.loadTransactions(timestamp, isLoaded = false)
    }

    override suspend fun claimCashback() {
        // Mirrors refreshCashback from the other end: a first date of 5_000 ms gives 4_000 ms, and
        // an empty list falls back to the current time.
        val timestamp = transactionsCache.transactions.firstOrNull()?.transactionDate
            ?.minus(1.seconds.inWholeMilliseconds)
            ?: System.currentTimeMillis()
        transactionsCache.loadTransactions(timestamp, isLoaded = true)
    }

    override suspend fun deleteCashback(timestamp: Long) {
        // Passes the caller's timestamp unchanged, with the same isLoaded flag as claimCashback.
        transactionsCache.loadTransactions(timestamp, isLoaded = true)
    }

    override fun clearCashbackState() {
        // Empties the in-memory list, so the next refreshCashback or claimCashback finds no edge
        // item and starts from the current time.
        transactionsCache.transactions.clear()
    }

    override fun observeCashbackRules()
            : Flow<CashbackTransactionsData> {
        return transactionsCache.transactionsFlow
    }

    override fun observeCashbackSummary(): Flow<SelectedCountryCode> {
        return preferencesStore.observe {
            // getString may return null, so the elvis supplies the same default as the call; until
            // setCashbackEnabled runs, both fields keep their defaults.
            SelectedCountryCode(
                countryCode = getString("FIELD_SELECTED_COUNTRY_CODE", "") ?: "",
                isFromGps = getBoolean("FIELD_IS_FROM_GPS", false)
            )
        }
    }

    override fun observeCashbackEnabled(): Flow<Boolean> {
        // Reads the key that resetCashback writes; emits false until that happens.
        return preferencesStore.observe { getBoolean("INFO_SCREEN_SHOWN", false) }
    }

    override fun observeCashbackOptions(): Flow<CashbackOptions> {
        return optionsStore.get(Unit)
    }

    override fun observeUserCashback(): Flow<UserCashback> {
        return cashbackStore.get(Unit)
    }

    override fun observeCashback(): Flow<UserCashback> {
        return cashbackV2Store.get(Unit)
    }

    override fun observeCashbackItem(transactionId: String): Flow<CashbackTransaction> {
        // Each distinct transactionId becomes its own cache entry, with at most 10 held.
        return transactionDetailsStore.get(transactionId)
    }

    override fun observeCashbackHistory(countryCode: String): Flow<List<Offer>> {
        return offersLatestStore.get(countryCode)
    }

    override fun observeCashbackList(country: String): Flow<List<Offer>> {
        return offersStore.get(country)
    }

    override fun observeCashbackEntries(country: String): Flow<List<Offer>> {
        // Emits the locally built list from offersPickedStore, not network data.
        return offersPickedStore.get(country)
    }
}
