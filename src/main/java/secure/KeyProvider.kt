/*
 * A suspending source of a key of type T, which may be null.
 */
package secure

interface KeyProvider<T> {
    suspend fun getKey(): T?
}
