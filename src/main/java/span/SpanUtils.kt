package span

import android.content.Context
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

/** Styles the whole of a spannable text. */
object SpanUtils {

    fun applyTextAppearance(text: Spannable, context: Context, @StyleRes appearance: Int) {
        text.setSpan(TextAppearanceSpan(context, appearance), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun applyForegroundColor(text: Spannable, @ColorInt color: Int) {
        text.setSpan(ForegroundColorSpan(color), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
