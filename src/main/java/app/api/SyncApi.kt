/*
 * Declares a single suspend call, syncAll, with no arguments or result.
 */
package app.api

interface SyncApi {
    suspend fun syncAll()
}
