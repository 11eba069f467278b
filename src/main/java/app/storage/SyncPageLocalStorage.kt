/*
 * Keeps a paged list for each key in a memory cache, backed by a local store and refreshed from a
 * remote source, and exposes each key as a flow of PageBundle. get reads the cache, falls back to
 * localSource on a miss, and calls fetchTop when the entry is missing, expired or has hasTop set.
 * fetchTop, fetchNext and updateEntity each build a new SyncPage, save data locally, store the
 * page with the current time and emit on updateSignal. Because get's flow is restarted through
 * flatMapLatest on every signal, each write makes every collector re-read the cache.
 */
package app.storage

import app.cache.CacheRegistry
import app.cache.ExpiryPolicy
import app.cache.SyncPage
import app.cache.TimedValue
import app.memory.MemoryCache
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import app.logging.Logger
import models.PageBundle

class SyncPageLocalStorage<K, E>(
    cacheSize: Int,
    val pageSize: Int,
    val settings: ExpiryPolicy,
    val remoteSource: RemoteSource<K, E>,
    val localSource: LocalSource<K, E>,
) {
    interface RemoteSource<K, E> {
        suspend fun fetchNext(key: K, pageSize: Int, dataList: Collection<E>): NetworkResult<E>
        suspend fun fetchTop(key: K, pageSize: Int, dataList: Collection<E>): NetworkResult<E>
    }

    interface LocalSource<K, E> {
        suspend fun load(key: K): DataBaseResult<E>
        suspend fun save(key: K, dataList: List<E>)
    }

    data class NetworkResult<E>(
        val dataList: List<E>,
        val sortedByDescending: (E) -> Comparable<*>?,
        val hasNext: Boolean,
    )

    data class DataBaseResult<E>(
        val dataList: List<E>,
        val hasNext: Boolean,
    )

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends or fails, and a new collector receives
     * the latest signal at once.
     */
    val updateSignal = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Each entry pairs a page with the time it was stored, which settings.isExpired checks in get.
     */
    private val cache = MemoryCache<K, TimedValue<SyncPage<E>>>(cacheSize)

    init {
        /**
         * Fills the replay slot so the first collection of get runs its inner flow without waiting
         * for a write.
         */
        updateSignal.tryEmit(Unit)
        // Drop references to caches that were collected, then register this one
        CacheRegistry.cacheRefs.removeAll { it.get() == null }
        CacheRegistry.cacheRefs.add(WeakReference(cache))
    }

    // Runs the block and logs any failure instead of propagating it
    private suspend fun withLock(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            Logger.d(e)
        }
    }

    suspend fun fetchNext(key: K) {
        // The entry for key must already exist, normally created by get or fetchTop; otherwise the
        // !! throws.
        val cached = cache.get(key)!!.value
        val n = remoteSource.fetchNext(key, pageSize, cached.dataList)
        // The old and new items pass through a set, so equal elements collapse, then are sorted
        // descending by the remote's selector: cached [5,4] plus fetched [4,3] gives [5,4,3].
        val newCache = cached.copy(
            hasBottom = n.hasNext,
            dataList = cached.dataList.plus(n.dataList)
                .toMutableSet()
                .sortedWith(compareByDescending(n.sortedByDescending)),
        )
        // Only the newly fetched items are saved, not the merged list.
        localSource.save(key, n.dataList)
        cache.put(key, TimedValue(newCache, System.currentTimeMillis()))
        updateSignal.tryEmit(Unit)
    }

    suspend fun fetchTop(key: K) {
        val cached = cache.get(key)?.value
        val n = remoteSource.fetchTop(key, pageSize, cached?.dataList ?: emptyList())
        // Without a cached page, the fetched list alone becomes the page, with hasBottom set to
        // true.
        val newCache: SyncPage<E> = cached?.let {
            cached.copy(
                hasTop = n.hasNext,
                dataList = n.dataList
                    .plus(it.dataList)
                    .toMutableSet()
                    .sortedWith(compareByDescending(n.sortedByDescending))
            )
        } ?: SyncPage(
            hasBottom = true,
            hasTop = n.hasNext,
            dataList = n.dataList
        )
        localSource.save(key, n.dataList)
        cache.put(
            key,
            TimedValue(
                newCache,
                System.currentTimeMillis(),
            )
        )
        updateSignal.tryEmit(Unit)
    }

    fun get(key: K): Flow<PageBundle<E>> {
        val flow = flow {
            val cached = cache.get(key)
            if (cached == null) {
                val result = localSource.load(key)
                if (result.dataList.isNotEmpty()) {
                    val page = SyncPage(
                        dataList = result.dataList,
                        hasBottom = result.hasNext,
                        hasTop = true
                    )
                    cache.put(
                        key,
                        TimedValue(
                            page,
                            System.currentTimeMillis()
                        )
                    )
                }
                // On a miss the signal from fetchTop restarts the flow, which then emits from the
                // cache; if the fetch fails, the locally stored page is emitted instead.
                var fetched = false
                withLock {
                    fetchTop(key)
                    fetched = true
                }
                // fetched stays false only when fetchTop threw, because withLock logs the error
                // instead of rethrowing it.
                if (!fetched && result.dataList.isNotEmpty()) {
                    emit(
                        PageBundle(
                            data = result.dataList,
                            hasNext = result.hasNext,
                            maxCount = null
                        )
                    )
                }
                // Returns here so the code below, which needs a cached entry, does not run on a
                // miss.
                return@flow
            }
            emit(
                PageBundle(
                    data = cached.value.dataList,
                    hasNext = cached.value.hasBottom,
                    maxCount = null
                )
            )
            // The cached page is emitted first; a successful refresh then signals, and the
            // restarted flow emits the new page.
            if (settings.isExpired(cached) || cached.value.hasTop) {
                withLock {
                    fetchTop(key)
                }
            }
        }
        // flatMapLatest cancels an inner flow that is still running, even one suspended in
        // fetchTop, when a new signal arrives.
        return updateSignal.flatMapLatest { flow }
    }

    suspend fun update(key: K, transform: (List<E>) -> List<E>) {
        val cached = cache.get(key)?.value
        if (cached != null) {
            updateEntity(
                key,
                cached.copy(
                    dataList = transform(cached.dataList)
                )
            )
            return
        }
        // On a cache miss, transform runs on the locally loaded list, and both hasTop and
        // hasBottom take the stored hasNext.
        val result = localSource.load(key)
        updateEntity(
            key,
            SyncPage(
                hasTop = result.hasNext,
                hasBottom = result.hasNext,
                dataList = transform(result.dataList)
            )
        )
    }

    /**
     * Replaces the page as a whole and saves its full list, unlike the fetch methods, which save
     * only the new items.
     */
    suspend fun updateEntity(key: K, page: SyncPage<E>) {
        localSource.save(key, page.dataList)
        cache.put(
            key,
            TimedValue(
                page,
                System.currentTimeMillis()
            )
        )
        updateSignal.tryEmit(Unit)
    }
}
