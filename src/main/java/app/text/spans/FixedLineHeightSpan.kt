package app.text.spans

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.ceil

/**
 * Fixed-height line span that can be used to change the height of a line in any place of the text the span is applied to.
 * The span's height is fixed and doesn't depend on line content.
 *
 * The height must be absolute (converted from Sp, Em, etc).
 */
class FixedLineHeightSpan(
    private val height: Int
) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        val currentFontHeight = fm.descent - fm.ascent
        // Zero or inverted metrics give no proportion to scale by, so the line keeps its own
        // height.
        if (currentFontHeight <= 0) return

        val proportion = height * 1.0f / currentFontHeight
        // Descent is scaled to keep the baseline's relative position. For example, ascent -16,
        // descent 4 and height 30 give descent 6.
        fm.descent = ceil(fm.descent.toDouble() * proportion).toInt()
        // Ascent is taken from the rounded descent, so the total is exactly height.
        fm.ascent = fm.descent - height
    }
}
