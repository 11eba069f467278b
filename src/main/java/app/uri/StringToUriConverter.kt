/*
 * Converts optional text to a Uri, and null or empty text gives null.
 */
package app.uri

import android.net.Uri

class StringToUriConverter {

    fun parseUri(uriString: String?): Uri? {
        if (uriString.isNullOrEmpty()) return null;
        return Uri.parse(uriString);
    }
}
