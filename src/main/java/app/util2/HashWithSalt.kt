package app.util2

/**
 * The SHA-256 hex digest of text followed by salt.
 */
fun hashWithSalt(text: String, salt: String): String = HashCoroutine(text, salt).convertToHash()
