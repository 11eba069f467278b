/*
 * Matches every string and parses it with Uri.parse, without checking its format.
 */
package uriresolver

import android.net.Uri

internal class StringUriMapper : UriMapper<String, Uri> {

    override fun matches(uri: String): Boolean {
        return true
    }

    override fun map(uri: String): Uri {
        return Uri.parse(uri)
    }
}
