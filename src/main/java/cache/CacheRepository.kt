/*
 * Declares suspending operations that place named files in a cache.
 */
package cache

import java.io.File

interface CacheRepository {
    suspend fun addFileToCache(fileName: String, bytes: ByteArray): File?
    suspend fun createNewFile(fileName: String): File?
}
