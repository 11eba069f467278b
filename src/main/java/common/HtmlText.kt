package common

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * The server's field texts carry simple HTML (bold, links); this turns one into styled text,
 * without the blank lines HTML paragraphs leave at the end.
 */
@Suppress("UNUSED_PARAMETER")
fun String.fromHtml(context: Context): Spanned {
    val spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    var end = spanned.length
    while (end > 0 && spanned[end - 1].isWhitespace()) end--
    return if (end == spanned.length) spanned else SpannableString(spanned.subSequence(0, end))
}

/**
 * Makes the links of the text view's current text tappable. With a listener, a tap hands the
 * link's address to it instead of opening it.
 */
fun TextView.makeLinks(onUrlClick: ((String) -> Unit)?) {
    val current = text
    if (onUrlClick != null && current is Spanned) {
        val spannable = SpannableString(current)
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(UrlClickSpan(span.url, onUrlClick), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = spannable
    }
    movementMethod = LinkMovementMethod.getInstance()
}

/** A link span that reports its address to the form instead of opening it. */
private class UrlClickSpan(private val url: String, private val onUrlClick: (String) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onUrlClick(url)
    }
}
