package app.text.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A span that applies letter spacing given in pixels, converted to ems of the
 * current text size and horizontal scale.
 */
class RelativeLetterSpacingSpan internal constructor(
    private val spacing: Float
) : MetricAffectingSpan() {

    private fun applyScaledSpacing(tp: TextPaint) {
        val base = tp.textSize * tp.textScaleX
        // Zero size or scale would divide by zero, so the paint's previous spacing is kept
        // instead.
        if (base != 0f) {
            // For example, 2 px at 20 px text size and scale 1 gives 0.1 em.
            tp.letterSpacing = spacing / base
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyScaledSpacing(textPaint)
    }

    override fun updateMeasureState(tp: TextPaint) {
        applyScaledSpacing(tp)
    }
}
