package filters

import android.text.InputFilter
import android.text.Spanned

/**
 * Filter of the payment message field: letters, digits, spaces and the punctuation a bank
 * reference may hold (. , - / ' ?) get in; any other character is dropped.
 */
class AmountInputFilter : InputFilter {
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
            val c = source[i]
            if (c.isLetterOrDigit() || c == ' ' || c in ".,-/'?") kept.append(c)
        }
        // Null keeps the input as it is when every character was allowed.
        return if (kept.length == end - start) null else kept
    }
}
