package text

/**
 * Prepares a server text for the HTML formatting of the identity-check screens: its line breaks
 * become HTML breaks, which the HTML parsing would otherwise fold into spaces.
 */
object TextNormalizer {

    @JvmStatic
    fun normalize(text: String): String = text.replace("\r\n", "\n").replace("\n", "<br>")
}
