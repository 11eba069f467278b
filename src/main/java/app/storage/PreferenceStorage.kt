/*
 * Provides a SharedPreferences store for one DataCategory, opened lazily on first use: encrypted
 * when the category is required, plain otherwise. Writes go through update or clear, which commit
 * on the IO dispatcher and then send a signal on a replayed change flow. observe turns each signal
 * into a fresh read of the store, so a collector gets the current value at once and again after
 * every write. If opening the encrypted store fails, the keystore master key is deleted, the file
 * wiped and the store rebuilt, losing its data.
 */
package app.storage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.logging.Logger
import data.preference.DataCategory
import java.security.KeyStore
import java.security.KeyStoreException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import tech.prirelix.global.domain.exeption.business.UserNotExistException

class PreferenceStorage(private val context: Context, category: DataCategory) {

    private val preferencesLazy: Lazy<SharedPreferences> = lazy {
        // Required categories get encrypted storage, with keys under AES256-SIV and values under
        // AES256-GCM, both protected by a keystore master key.
        if (category.required) {
            try {
                val masterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()

                EncryptedSharedPreferences.create(
                    context,
                    category.name,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e: KeyStoreException) {
                // Both caught failure types take the same wipe-and-recreate path.
                recreatePreferences(e, category)
            } catch (e: IllegalArgumentException) {
                recreatePreferences(e, category)
            }
        } else {
            context.getSharedPreferences(category.name, Context.MODE_PRIVATE)
        }

    }

    /**
     * Every access goes through this getter, so the store is opened on the first read or write
     * rather than at construction.
     */
    @Synchronized
    fun getPreferences(): SharedPreferences = preferencesLazy.value

    /**
     * With a replay of one and drop-oldest overflow, tryEmit never fails and only the latest
     * signal is kept.
     */
    private val dataChanges = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply {
        // The seeded signal lets a new collector read the current value at once, without waiting
        // for a write.
        tryEmit(Unit)
    }

    suspend fun update(block: SharedPreferences.Editor.() -> Unit) {
        val editor = getPreferences().edit()
        editor.block()
        // commit writes synchronously, so it runs on IO; the signal is sent only after it returns,
        // so observers read committed data.
        withContext(Dispatchers.IO) { editor.commit() }
        dataChanges.tryEmit(Unit)
    }

    @SuppressLint("ApplySharedPref")
    suspend fun clear() {
        // Any failure is logged rather than rethrown, so callers of clear never see it.
        try {
            withContext(Dispatchers.IO) {
                getPreferences().edit().clear().commit()
                dataChanges.tryEmit(Unit)
            }
        } catch (throwable: Throwable) {
            logError(throwable)
        }

    }

    /**
     * The form the token readers are passed in: the same flow as observe.
     */
    fun <T> read(block: SharedPreferences.() -> T): Flow<T> = observe(block)

    /**
     * The form the token writers are passed in: the same commit as update.
     */
    suspend fun write(block: SharedPreferences.Editor.() -> Unit) = update(block)

    fun <T> observe(block: SharedPreferences.() -> T): Flow<T> {
        return ObservedFlow(dataChanges, block).catch { throwable ->
            logError(throwable)
            clear()
            // After clearing, block runs once on the emptied store; if it throws again, the
            // exception reaches the collector.
            emit(block(getPreferences()))
        }
    }

    // Maps every data change to the current value read by the block
    private inner class ObservedFlow<T>(
        private val source: Flow<Unit>,
        private val block: SharedPreferences.() -> T
    ) : Flow<T> {

        /**
         * Each collection subscribes to the shared signal flow separately.
         */
        override suspend fun collect(collector: FlowCollector<T>) {
            source.collect(ObservedFlowCollector(collector, block))
        }
    }

    private inner class ObservedFlowCollector<T>(
        private val collector: FlowCollector<T>,
        private val block: SharedPreferences.() -> T
    ) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            // The signal carries nothing and the value is read again each time, so a signal
            // dropped under overflow still yields the latest state.
            collector.emit(getPreferences().block())
        }
    }

    private fun recreatePreferences(e: Exception, category: DataCategory): SharedPreferences {
        Logger.e(
            e,
            "Critical error occurred while creating encrypted preferences. App data will be wiped and customer logged out."
        )

        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // Keystore failures here are ignored so the encrypted store can still be recreated.
        try {
            // Loading can fail as well; any keystore error is ignored so recreation still
            // proceeds.
            keyStore.load(null)
            // remove the broken master key
            keyStore.deleteEntry("_androidx_security_master_key_")
        } catch (ignored: Throwable) {
        }
        // The old file is wiped and the store is created again, encrypted under a new master key.
        context.getSharedPreferences(category.name, Context.MODE_PRIVATE).edit().clear().commit()
        // Building after the deletion creates a fresh master key for the recreated store.
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            context,
            category.name,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private fun logError(throwable: Throwable) {
        // Only the direct cause is checked: a missing user is logged at info as a logout, anything
        // else at debug.
        if (throwable.cause is UserNotExistException) {
            Logger.i("User is logged out")
        } else {
            Logger.d(throwable)
        }
    }
}
