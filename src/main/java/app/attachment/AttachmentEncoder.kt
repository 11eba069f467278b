/*
 * Reads all bytes behind a content URI and returns them as a Base64 string.
 */
package app.attachment

import android.content.Context
import android.net.Uri
import android.util.Base64

class AttachmentEncoder(val context: Context) {

    fun encodeUriToBase64(uri: Uri): String {
        val inputStream = context.contentResolver.openInputStream(uri)
        // The use block closes the stream after reading, and NO_WRAP keeps the output on one line.
        return Base64.encodeToString(inputStream?.use { it.readBytes() }, Base64.NO_WRAP)
    }

}
