/*
 * Skews text horizontally by adding skew to any skew the paint already has, the same way for
 * drawing and measuring.
 */
package app.text.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class SkewXSpan(private val skew: Float) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) {
        tp.textSkewX += skew
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.textSkewX += skew
    }

}
