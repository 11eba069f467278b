package app.text.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

/**
 * BaselineShiftSpan shifts the baseline of the span by `ratio` times the
 * character height (ascent). A positive `ratio` moves text upward (superscript)
 * and a negative value moves it downward (subscript).
 */
open class BaselineShiftSpan(private val ratio: Float) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) {
        // ascent() is negative, so a ratio of 0.5 with an ascent of -20 adds -10 and moves text
        // up. Shifts from nested spans add up.
        tp.baselineShift += ceil(ratio * tp.ascent()).toInt()
    }

    override fun updateMeasureState(tp: TextPaint) {
        // Measuring uses the same shift as drawing, so the line is laid out for the shifted text.
        tp.baselineShift += ceil(ratio * tp.ascent()).toInt()
    }
}
