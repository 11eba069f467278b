/*
 * Feeds Uris to a MediaMetadataRetriever, with the cache keyed by the Uri string. File Uris under
 * android_asset are read from the app's assets.
 */
package app.media

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

class UriMetadataFetcher(private val context: Context) : MetadataFetcher(context) {

    override fun handles(data: Any): Boolean {
        val uri = data as Uri
        val path = uri.lastPathSegment ?: return false
        val isSpecialUri = supportedSchemes.contains(uri.scheme)
        val isMedia = supportedSuffixes.any {
            path.endsWith(it, ignoreCase = true)
        }
        // Returns true only when the scheme is not in supportedSchemes and the last path segment
        // ends with a supported suffix in any letter case. A Uri with no last segment gives false.
        return !isSpecialUri && isMedia
    }

    override fun getCacheKey(data: Any): String = (data as Uri).toString()

    override fun MediaMetadataRetriever.setSource(data: Any) {
        val uri = data as Uri
        if (uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.first() == "android_asset") {
            val assetFile = uri.pathSegments.drop(1).joinToString("/")
            context.assets.openFd(assetFile).use {
                setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
        } else {
            setDataSource(context, uri)
        }
    }
}
