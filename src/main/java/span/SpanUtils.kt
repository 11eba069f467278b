package span

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.util.TypedValue
import androidx.annotation.AttrRes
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

    /**
     * The text with its first occurrence of part coloured with the theme's colour attribute; the
     * text as it is when part is not in it.
     */
    @JvmStatic
    fun colorize(theme: Resources.Theme, text: String, part: String, @AttrRes colorAttr: Int): Spannable {
        val start = text.indexOf(part)
        if (start < 0 || part.isEmpty()) return SpannableString(text)
        val value = TypedValue()
        if (!theme.resolveAttribute(colorAttr, value, true)) return SpannableString(text)
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(value.data), start, start + part.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
