package inputfilters

import android.text.InputFilter
import android.text.Spanned

/**
 * For the text fields of the education form (institution and programme): letters, digits, spaces
 * and the punctuation of names (. , - ' & ( ) /) get in; anything else (emoji, symbols) is dropped.
 */
class TextInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            if (source[i].isLetterOrDigit() || source[i].isWhitespace() || source[i] in ".,-'&()/") kept.append(source[i])
        }
        // Null keeps the input as it is when nothing was dropped.
        return if (kept.length == end - start) null else kept
    }
}
