/*
 * Maps file-scheme URIs to File objects built from their path.
 */
package uriresolver

import android.content.ContentResolver
import android.net.Uri
import java.io.File

internal class FileUriMapper : UriMapper<Uri, File> {

    override fun matches(uri: Uri): Boolean {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            val first = uri.pathSegments.firstOrNull()
            return first != null && first != "android_asset"
        }
        return false
    }

    override fun map(uri: Uri): File {
        // map checks the scheme itself but not the android_asset rule.
        if (uri.scheme != ContentResolver.SCHEME_FILE) {
            throw IllegalArgumentException("Uri lacks 'file' scheme: $uri")
        }
        val path = uri.path ?: throw IllegalArgumentException("Uri path is null: $uri")
        return File(path)
    }
}
