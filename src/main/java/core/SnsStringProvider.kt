package core

/** The SDK server's texts by key; null when the server sent none for the key. */
fun interface SnsStringProvider {
    fun find(key: String): CharSequence?
}
