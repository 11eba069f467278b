package app.util3

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

class UriResolver(private val context: Context) {

    fun getFileName(uri: Uri): String? {
        val res =  if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            getDisplayName(uri)
        } else {
            uri.path?.let { File(it).name }
        }
        return res
    }

    private fun getDisplayName(uri: Uri): String? {
        return runCatching {
            context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                cursor?.run {
                    // The result of moveToFirst is ignored; on an empty cursor the following read
                    // throws, and runCatching turns that into null.
                    moveToFirst()
                    val nameIndex = getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    getString(nameIndex)
                }
            }
        }.getOrNull()
    }

    fun getFileExtension(uri: Uri): String? {
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // Takes the text after the last dot, so "report.tar.gz" gives "gz" and a name without
            // a dot gives the whole name.
            getDisplayName(uri)?.split('.')?.last()
        } else {
            uri.path?.let { File(it).extension }
        }
    }

    fun getResourceUri(resourceId: Int): Uri =
        Uri.parse(buildString {
            append(ContentResolver.SCHEME_ANDROID_RESOURCE)
            append("://")
            append(context.resources.getResourcePackageName(resourceId))
            append('/')
            append(context.resources.getResourceTypeName(resourceId))
            append('/')
            append(context.resources.getResourceEntryName(resourceId))
        })

    fun isSmallFile(uri: Uri): Boolean {
        val fileSizeInBytes: Long = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            runCatching {
                context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                    cursor?.run {
                        moveToFirst()
                        val sizeIndex = getColumnIndexOrThrow(OpenableColumns.SIZE)
                        getLong(sizeIndex)
                    }
                }
            }.getOrNull()
                // A provider without a size column is asked for the file's own size.
                ?: runCatching { context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } }.getOrNull()
                ?: 0L
        } else {
            // File.length returns 0 for a missing file, so an unknown path also counts as small.
            uri.path?.let { File(it).length() } ?: 0L
        }

        // Integer division floors, so 10,486,783 bytes gives 10240 KB and is still small, while
        // 10,486,784 bytes gives 10241 KB and is not.
        val fileSizeInKB = fileSizeInBytes / 1024
        // Files up to 10 MB count as small
        return fileSizeInKB <= 10 * 1024
    }
}
