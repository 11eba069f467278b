/*
 * Insets one child by four Dp paddings. It shrinks the incoming constraints by the total padding,
 * measures the child, and reports the child's size plus the padding, kept within the original
 * constraints. The reverseLayout flag chooses between direction-aware and absolute placement, and
 * equals and hashCode cover all five fields.
 */
package compose

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

private class PaddingModifier(
    val start: Dp,
    val top: Dp,
    val end: Dp,
    val bottom: Dp,
    val reverseLayout: Boolean,
    inspectorInfo: (InspectorInfo) -> Unit
) : InspectorValueInfo(inspectorInfo), LayoutModifier {
    init {
        // All four sides must be non-negative or Unspecified, or construction throws
        // IllegalArgumentException.
        require(
            (start.value >= 0 || start == Dp.Unspecified) &&
                (top.value >= 0 || top == Dp.Unspecified) &&
                (end.value >= 0 || end == Dp.Unspecified) &&
                (bottom.value >= 0 || bottom == Dp.Unspecified)
        ) {
            "Padding must be non-negative"
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val horizontal = start.roundToPx() + end.roundToPx()
        val vertical = top.roundToPx() + bottom.roundToPx()

        // Example: start and end of 8dp at density 2 give 32px, so a maxWidth of 200 becomes 168
        // for the child, and a 100px-wide child yields a width of 132.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        return layout(
            width = constraints.constrainWidth(placeable.width + horizontal),
            height = constraints.constrainHeight(placeable.height + vertical)
        ) {
            // placeRelative mirrors the offset in right-to-left layouts, while place always
            // measures it from the left.
            if (reverseLayout) {
                placeable.placeRelative(start.roundToPx(), top.roundToPx())
            } else {
                placeable.place(start.roundToPx(), top.roundToPx())
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? PaddingModifier ?: return false

        return start == otherModifier.start &&
            top == otherModifier.top &&
            end == otherModifier.end &&
            bottom == otherModifier.bottom &&
            reverseLayout == otherModifier.reverseLayout
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = result * 31 + top.hashCode()
        result = result * 31 + end.hashCode()
        result = result * 31 + bottom.hashCode()
        // 1231 and 1237 are the hash values java.lang.Boolean uses for true and false.
        result = result * 31 + if (reverseLayout) 1231 else 1237
        return result
    }
}
