/*
 * Device contact with its filtered phone numbers and optional thumbnail URI.
 */
package contact

import android.net.Uri

data class LocalContact(
    val id: String,
    val userName: String,
    val phoneNumbers: List<String>,
    val imageUri: Uri?
)
