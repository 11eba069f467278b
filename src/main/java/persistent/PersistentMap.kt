/*
 * Read-only map exposing a MutableMap builder whose build returns a PersistentMap.
 */
package persistent

interface PersistentMap<K, out V> : Map<K, V> {

    interface PersistentMapBuilder<K, V> : MutableMap<K, V> {

        fun build(): PersistentMap<K, V>
    }

    fun builder(): PersistentMapBuilder<K, @UnsafeVariance V>
}
