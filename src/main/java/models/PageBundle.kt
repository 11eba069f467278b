package models

/**
 * maxCount is nullable, so a total may be unknown while hasNext still signals more pages.
 */
data class PageBundle<E>(val data: Collection<E>, val hasNext: Boolean, val maxCount: Int?)
