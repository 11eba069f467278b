/*
 * Hashes text followed by salt with SHA-256 over the UTF-8 bytes. The result is 64 lowercase hex
 * characters, two for each digest byte.
 */
package app.util2

import java.security.MessageDigest

class HashCoroutine(
    private val text: String,
    private val salt: String,
) {
    fun convertToHash(): String {
        val digest = MessageDigest
            .getInstance("SHA-256")
            .digest(
                (text + salt).toByteArray(charset = Charsets.UTF_8),
            )

        return digest.joinToString(separator = "") { it: Byte -> "%02x".format(it) }
    }
}
