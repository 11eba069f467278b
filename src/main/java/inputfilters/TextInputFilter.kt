package inputfilters

import android.text.InputFilter
import android.text.Spanned

/**
 * For the year fields of the education form: only digits get in, so a year can be typed but
 * nothing else.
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
        val digits = StringBuilder()
        for (i in start until end) {
            if (source[i].isDigit()) digits.append(source[i])
        }
        // Null keeps the input as it is when it was all digits.
        return if (digits.length == end - start) null else digits
    }
}
