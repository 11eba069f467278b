/*
 * Copies picked images into the cache and compresses them, and keeps one image record under the
 * key "-1" in UserImageDataBaseStorage. deleteFile writes that record, createTempFile reads it
 * back once, and clearCache removes both the file on disk and the record. observeFileInfo wraps
 * the same stored stream in UploadingFlow, so every record change reaches observers as a
 * PhotoStatus.
 */
package app.file

import android.content.Context
import android.net.Uri
import app.api.FileRepository
import app.photo.PhotoStatus
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

internal class FileRepositoryImpl(
    private val context: Context,
    private val storage: UserImageDataBaseStorage
) : FileRepository {

    override suspend fun copyUriToFile(uri: Uri): File {
        return withContext(Dispatchers.IO) {
            val destinationDir = File(context.cacheDir, "copied_images").apply { mkdirs() }
            // The random UUID prefix keeps concurrent copies from clashing in the shared folder.
            val destinationFile = File.createTempFile(
                UUID.randomUUID().toString(),
                ".jpg",
                destinationDir
            ).apply {
                deleteOnExit()
            }

            val inputStream = context.contentResolver.openInputStream(uri)
            inputStream.use { input -> FileOutputStream(destinationFile).use { input.copyTo(it) } }

            // Compresses with library defaults plus a 1,000,000-byte size limit, then deletes the
            // uncompressed copy once compress returns.
            return@withContext Compressor.compress(context, destinationFile) {
                default()
                size(1000000L)
            }.also {
                destinationFile.delete()
            }
        }
    }

    override suspend fun createTempFile(): File? {
        // first() suspends until the stored flow emits once, then returns that file or null.
        return storage.read("-1").first()
    }


    override suspend fun clearCache() {
        // The file is read and deleted before its record goes, because the record holds the only
        // path to it.
        storage.read("-1").first()?.delete()
        storage.delete("-1")
    }

    override suspend fun deleteFile(file: File) {
        return storage.insertOrUpdate("-1", file)
    }

    override fun observeFileInfo(): Flow<PhotoStatus> {
        return UploadingFlow(storage.read("-1"))
    }
}
