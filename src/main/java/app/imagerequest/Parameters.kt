/*
 * A read-only map of named values, each with an optional cache key. Lookups go through getValue,
 * cacheKeys keeps only the entries that have a key, and iteration yields key and entry pairs.
 * Equality and hashing depend only on the entries map.
 */
package app.imagerequest

class Parameters private constructor(
    private val entries: Map<String, Entry>,
) : Iterable<Pair<String, Entry>> {

    constructor() : this(emptyMap())

    // Only the entries that carry a cache key.
    val cacheKeys: Map<String, String>
        get() = if (entries.isEmpty()) {
            emptyMap()
        } else {
            entries.mapNotNull { (key, entry) ->
                entry.cacheKey?.let { key to it }
            }.toMap(LinkedHashMap())
        }

    fun getValue(key: String): Any? {
        return entries[key]?.value
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is Parameters && this.entries == other.entries
    }

    override fun hashCode(): Int = entries.hashCode()

    override fun iterator(): Iterator<Pair<String, Entry>> {
        // Each call builds a fresh list of pairs, so the iterator walks a snapshot and cannot
        // remove entries.
        return entries.map { (key, value) -> key to value }.iterator()
    }

    override fun toString(): String = "Parameters(map=$entries)"

    data class Entry(
        val value: Any?,
        val cacheKey: String?,
    )

    class Builder {

        private val map: MutableMap<String, Entry>

        constructor() {
            this.map = LinkedHashMap()
        }

        constructor(parameters: Parameters) {
            // The entries are copied into a new LinkedHashMap, so edits made through the builder
            // do not touch the source Parameters.
            this.map = LinkedHashMap(parameters.entries)
        }
    }

    companion object {

        @JvmField
        val EMPTY = Parameters()
    }
}
