package app.memory

import android.util.LruCache

/**
 * In-memory LRU cache of at most maxSize entries.
 */
class MemoryCache<K, V>(maxSize: Int) : LruCache<K, V>(maxSize) {

    /**
     * A copy of the entries, least recently used first.
     */
    val map: Map<K, V>
        get() = snapshot()

    /**
     * Evicts entries until at most maxSize remain; -1 empties the cache.
     */
    fun reset(maxSize: Int) = trimToSize(maxSize)
}
