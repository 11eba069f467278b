/*
 * Keeps values per key in a bounded memory cache and an optional persistent source, and serves
 * them as flows that re-read whenever a shared signal fires. A read emits the memory value, or
 * else the persisted one, and calls the fetcher when the entry is missing, expired or came from
 * persistence. Each write path (fetch, update, clean) changes memory and the persistent source,
 * then fires the signal, so every collecting flow reads again. The memory cache is also added to a
 * global registry through a weak reference.
 */
package app.storage

import app.cache.CacheRegistry
import app.cache.ClearedRefPredicate
import app.cache.ExpiryPolicy
import app.cache.TimedValue
import app.logging.Logger
import app.memory.MemoryCache
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class LocalStorage<K, E>(
    capacity: Int,
    val policy: ExpiryPolicy,
    val fetcher: suspend (K) -> E,
    val persistentSource: DataSource<K, E>? = null,
) {
    /**
     * Because of the replay of one and the first emission, a new collector reads at once; with
     * DROP_OLDEST, tryEmit never suspends, so quick writes merge into one pending signal.
     */
    val updateSignal = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        .also { it.tryEmit(Unit) }

    val memoryCache = MemoryCache<K, TimedValue<E>>(capacity)

    init {
        // Drop references to caches that were already collected before registering this one
        CacheRegistry.cacheRefs.removeAll(ClearedRefPredicate)
        CacheRegistry.cacheRefs.add(WeakReference(memoryCache))
    }

    // Runs the block and only logs a failure instead of propagating it
    private suspend fun ignoreNetworkException(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            Logger.d(e)
        }
    }

    suspend fun cleanAll() {
        // The keys are copied under the cache lock because cleanKey(key) removes entries while this
        // loop runs.
        val keys = synchronized(memoryCache) { LinkedHashMap(memoryCache.map) }.keys
        for (key in keys) cleanKey(key)
    }

    suspend fun cleanKey(key: K) {
        memoryCache.remove(key)
        persistentSource?.delete(key)
        updateSignal.tryEmit(Unit)
    }

    suspend fun fetchData(key: K) {
        val es = fetcher(key)
        val value = TimedValue(es, System.currentTimeMillis())
        memoryCache.put(key, value)
        persistentSource?.store(key, es)
        updateSignal.tryEmit(Unit)
    }

    /**
     * flatMapLatest cancels a read still running for an earlier signal, so the signal fired by
     * fetchData restarts the read against the new memory entry.
     */
    operator fun get(key: K): Flow<E> = updateSignal.flatMapLatest {
        flow<E> {
            val cachedValue = memoryCache[key]
            if (cachedValue != null) {
                val value = cachedValue.value
                emit(value)
                if (policy.isExpired(cachedValue)) {
                    ignoreNetworkException { fetchData(key) }
                }
            } else {
                val pValue = persistentSource?.load(key)
                if (pValue == null) {
                    // With nothing in memory or persistence, a fetch failure is not caught and
                    // reaches the collector.
                    fetchData(key)
                } else {
                    // The loaded value is stamped with the current time, so it counts as fresh in
                    // memory even if the following fetch fails.
                    memoryCache.put(key, TimedValue(pValue, System.currentTimeMillis()))
                    emit(pValue)
                    ignoreNetworkException { fetchData(key) }
                }
            }
        }
    }

    suspend fun refresh(key: K) {
        fetchData(key)
    }

    suspend fun update(key: K, transform: (E) -> E) {
        val value = memoryCache[key]?.value
        if (value != null) updateEntity(key, transform(value))
        else {
            // If the key is in neither memory nor persistence, nothing is stored and no signal
            // fires.
            val pValue = persistentSource?.load(key) ?: return
            updateEntity(key, transform(pValue))
        }
    }

    private suspend fun updateEntity(key: K, value: E) {
        persistentSource?.store(key, value)
        memoryCache.put(key, TimedValue(value, System.currentTimeMillis()))
        updateSignal.tryEmit(Unit)
    }

    interface DataSource<K, E> {
        suspend fun store(key: K, value: E)
        suspend fun load(key: K): E?
        suspend fun delete(key: K)
    }
}
