/*
 * Pairs a storage key with an image file path; as a plain class it is compared by identity.
 */
package app.model3

class ImageRecord(
    val key: String,
    val path: String,
)
