/*
 * Returns an empty PersistentMap obtained from PersistentHashMap.emptyOf.
 */
package persistent

import hashmap.PersistentHashMap

fun <K, V> persistentMapOf(): PersistentMap<K, V> = PersistentHashMap.emptyOf()
