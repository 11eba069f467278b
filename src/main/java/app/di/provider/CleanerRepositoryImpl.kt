/*
 * Wipes locally held data when syncAll runs. It clears each injected preference and token store in
 * turn, resets the encryption preference, clears the local store on the IO dispatcher and then
 * resets every cache entry still reachable through CacheRegistry. The calls run strictly in
 * sequence, so an exception from any one stops all the clears after it.
 */
package app.di.provider

import app.api.SyncApi
import app.cache.CacheRegistry
import app.session.token.TokenStore
import app.session.token.TokenStoreFactory
import data.preference.EncryptionPreference
import data.preference.MembershipPreference
import data.preference.PaymentPreference
import data.preference.PushesPreference
import data.preference.ReferralPreference
import data.preference.SecurityPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import localstore.LocalStore

class CleanerRepositoryImpl(
    val localStore: LocalStore,
    val cacheCleaner: TokenStore,
    val preferencesCleaner: SecurityPreference,
    val fileCleaner: PushesPreference,
    val secureStorageCleaner: ReferralPreference,
    val databaseCleaner: EncryptionPreference,
    val sessionCleaner: PaymentPreference,
    val analyticsCleaner: MembershipPreference,
    val finalCleaner: TokenStoreFactory
) : SyncApi {

    override suspend fun syncAll() {
        cacheCleaner.dataStore.clear()
        preferencesCleaner.store.clear()
        fileCleaner.store.clear()
        secureStorageCleaner.store.clear()
        databaseCleaner.reset()
        sessionCleaner.store.clear()

        // Only this clear is moved to Dispatchers.IO; the calls around it run in the caller's
        // context, and syncAll continues once this clear finishes.
        withContext(Dispatchers.IO) {
            localStore.clearData()
        }

        analyticsCleaner.store.clear()
        finalCleaner.dataStore.clear()
        // Only entries that have not been garbage collected are reset
        for (reference in CacheRegistry.cacheRefs) {
            val entry = reference.get() ?: continue
            entry.reset(-1)
        }
    }
}
