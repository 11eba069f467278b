/*
 * Tells whether a SpanStyle sets a family, style or weight.
 */
package textspan

import text2.SpanStyle

internal object SpanStyleChecks {
    fun hasFontAttributes(style: SpanStyle): Boolean =
        style.fontFamily != null ||
            style.fontStyle != null ||
            style.fontWeight != null
}
