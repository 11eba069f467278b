package app.text.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A span that applies a text's letter spacing (tracking) using
 * [android.text.TextPaint.letterSpacing].
 *
 * @property[spacing] the letter spacing, as a multiplier of font size, added to each character
 */
class LetterSpacingSpan(private val spacing: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        // This overwrites rather than adds, so an inner span's spacing wins over an outer one.
        textPaint.letterSpacing = spacing
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        // This is also applied while measuring, so line breaks account for the extra width.
        textPaint.letterSpacing = spacing
    }
}
