/*
 * Turns an android.resource URI that names a resource by type and name into one that names it by
 * numeric id. The id is looked up in the package given as the authority.
 */
package uriresolver

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

internal class AndroidResourceUriMapper(private val context: Context) : UriMapper<Uri, Uri> {

    override fun matches(uri: Uri): Boolean {
        // Exactly two path segments are needed because map reads them as the resource type and
        // name.
        return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
                && !uri.authority.isNullOrBlank() && uri.pathSegments.size == 2
    }

    override fun map(uri: Uri): Uri {
        val authority = uri.authority.orEmpty()

        val res = context.packageManager.getResourcesForApplication(authority)
        val resType = uri.pathSegments[0]
        val resName = uri.pathSegments[1]
        val id = res.getIdentifier(resName, resType, authority)
        if (id != 0) {
            return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
        } else {
            throw IllegalStateException("Invalid android.resource URI: $uri")
        }
    }
}
