/*
 * Stores named files in the app's cache directory, running the blocking disk work on the IO
 * dispatcher.
 */
package cache

import android.content.Context
import app.logging.Logger
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheRepositoryImpl(private val context: Context) : CacheRepository {
    override suspend fun addFileToCache(fileName: String, bytes: ByteArray): File? {
        return withContext(Dispatchers.IO) {
            val applicationContextCacheDir = context.cacheDir
            val id = File(applicationContextCacheDir, fileName)
            // FileOutputStream truncates an existing file of that name, so repeated calls
            // overwrite it.
            val stream = FileOutputStream(id)
            try {
                stream.write(bytes)
            } finally {
                stream.flush()
                stream.close()
            }
            id
        }
    }

    override suspend fun createNewFile(fileName: String): File? {
        return withContext(Dispatchers.IO) {
            val dir = context.cacheDir
            val id = File(dir, fileName)
            try {
                // An existing file makes createNewFile return false, which is ignored; failures
                // are only logged, and the File is returned either way.
                id.createNewFile()
            } catch (e: Exception) {
                Logger.d(e)
            }
            id
        }
    }
}
