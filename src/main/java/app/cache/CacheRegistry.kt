/*
 * Holds weak references to memory caches, so registering a cache does not keep it from being
 * garbage collected.
 */
package app.cache

import app.memory.MemoryCache
import java.lang.ref.WeakReference
import java.util.LinkedList

internal object CacheRegistry {
    val cacheRefs = LinkedList<WeakReference<MemoryCache<*, *>>>()
}
