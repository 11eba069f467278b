/*
 * Resolves a typeface from a SpanStyle's font settings and applies it to a range of one Spannable
 * as a TypefaceSpan.
 */
package textspan

import android.text.Spannable
import app.text.spans.TypefaceSpan
import font.FontWeight
import platformtext.FontResolver
import text2.SpanStyle

internal class TypefaceSpanSetter(
    private val spannable: Spannable,
    private val fontResolver: FontResolver,
) : (SpanStyle, Int, Int) -> Unit {
    override fun invoke(
        style: SpanStyle,
        start: Int,
        end: Int,
    ) {
        // A style without a weight resolves as FontWeight.Normal, so a span is still applied when
        // only the family or style is set.
        val weight = style.fontWeight ?: FontWeight.Normal
        // Raw fallback values used when no font style or synthesis is set
        val fontStyle = style.fontStyle?.value ?: 0
        val synthesis = style.fontSynthesis?.value ?: 1
        val typeface =
            fontResolver.resolve(
                fontFamily = style.fontFamily,
                weight = weight,
                fontStyle = fontStyle,
                synthesis = synthesis,
            )
        // Each call adds a new span over the range, with exclusive ends so text typed at either
        // boundary is not covered.
        spannable.setSpan(
            TypefaceSpan(typeface),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}
