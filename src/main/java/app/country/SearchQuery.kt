package app.country

/**
 * A country search text prepared for approximate matching: for each character of the lower-cased
 * text, a bit mask with bit (length - 1 - i) set for every position i where it stands.
 */
class SearchQuery(val text: String) {

    val charMasks = CharMasks(text.lowercase())

    class CharMasks(pattern: String) {
        private val masks = HashMap<Char, Int>()

        init {
            pattern.forEachIndexed { i, ch ->
                masks[ch] = (masks[ch] ?: 0) or (1 shl (pattern.length - 1 - i))
            }
        }

        /** The mask of the character; 0 for a character the text does not hold. */
        operator fun get(ch: Char): Int = masks[ch] ?: 0
    }
}
