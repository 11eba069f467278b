/*
 * File helpers cover copying a Uri to a File, nullable temp-file creation, deletion, cache
 * clearing and a PhotoStatus Flow.
 */
package app.api

import app.photo.PhotoStatus
import kotlinx.coroutines.flow.Flow
import android.net.Uri
import java.io.File

interface FileRepository {

    suspend fun copyUriToFile(uri: Uri): File

    suspend fun createTempFile(): File?

    suspend fun clearCache()

    suspend fun deleteFile(file: File)

    fun observeFileInfo(): Flow<PhotoStatus?>
}
