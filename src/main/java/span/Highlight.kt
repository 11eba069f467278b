package span

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

/** The text with the first occurrence of [part] in bold; without one the text stays plain. */
fun String.highlight(part: String): Spannable {
    val spannable = SpannableString(this)
    val start = indexOf(part)
    if (start >= 0) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
