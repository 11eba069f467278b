package app.text.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span that applies CSS `font-feature-settings`
 *
 * @property[settings] The OpenTypeSpec Font Feature Tag Value expression
 */
class FontFeatureSpan(private val settings: String) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        // This replaces any feature settings an outer span set rather than merging with them.
        textPaint.fontFeatureSettings = settings
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        // Features can change glyph widths, so measuring must use the same settings.
        textPaint.fontFeatureSettings = settings
    }
}
