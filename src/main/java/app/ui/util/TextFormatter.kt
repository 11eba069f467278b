package app.ui.util

import android.text.Spannable
import android.text.SpannableString
import app.ui.text.ClickSpan
import util2.capitalize

/**
 * Shared helper functionality to make text formatting easier.
 */
object TextFormatter {

    @JvmStatic
    fun buildLinkHtml(text: String, link: String): String {
        return """
                    <a href=$link>
                    <b>$text</b>
                    </a>
                """
    }

    /**
     * Only the first occurrence of pieceToClick receives the span.
     */
    @JvmStatic
    fun makeClickableSpan(fullText: String, pieceToClick: String, listener: (view: Int) -> Unit): SpannableString {

        // The text ot make clickable must exist in the full text string
        val startIndex = fullText.indexOf(pieceToClick)
        val endIndex = startIndex.plus(pieceToClick.length)

        // Create the clickable span
        val clickableText = SpannableString(fullText)
        clickableText.setSpan(ClickSpan(listener), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return clickableText
    }

    @JvmStatic
    fun normalizeWords(words: String): String {
        val stringBuilder = StringBuilder()
        // Words are split on single spaces and each is capitalized. The final trim removes leading
        // and trailing whitespace.
        for (word in ArrayList(words.split(" "))) {
            stringBuilder.append(word.capitalize() + " ")
        }
        return stringBuilder.toString().trim()
    }

}
