package app.text.spans

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.ui.util.ThemeUtils

/**
 * The text with the first occurrence of [part] in the theme colour [colorAttr]; without one the
 * text stays plain.
 */
fun Resources.Theme.highlightSubstring(text: String, part: String, colorAttr: Int): Spannable {
    val spannable = SpannableString(text)
    val start = text.indexOf(part)
    if (part.isNotEmpty() && start >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(ThemeUtils.getThemeColorFromTheme(this, colorAttr)),
            start,
            start + part.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    return spannable
}
