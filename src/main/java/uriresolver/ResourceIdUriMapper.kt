/*
 * Accepts integer resource ids that exist in this app's resources. It turns them into
 * android.resource URIs under the app's own package name.
 */
package uriresolver

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri

internal class ResourceIdUriMapper(private val context: Context) : UriMapper<Int, Uri> {

    override fun matches(uri: Int): Boolean {
        try {
            // An unknown id throws NotFoundException, which is caught so that matches returns
            // false.
            return context.resources.getResourceEntryName(uri) != null
        } catch (e: Resources.NotFoundException) {
            // Swallowed
        }

        return false
    }

    override fun map(uri: Int): Uri {
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$uri")
    }
}
