package app.cache

/**
 * Represents a page of data with top and bottom boundary flags.
 */
data class SyncPage<T>(
    val hasBottom: Boolean,
    val hasTop: Boolean,
    val dataList: List<T>,
)
