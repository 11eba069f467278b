/*
 * Pads one child along the axis that an alignment line crosses, so the line sits a set distance
 * from the container's leading edge and from its trailing edge. The factory wraps the line and
 * both paddings in AlignmentLinePaddingModifier. That modifier's measure calls
 * placeByAlignmentLine, which measures the child, sizes the container and places the child.
 */
package compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal object AlignmentLineHelper {

    fun placeByAlignmentLine(
        measureScope: MeasureScope,
        alignmentLine: AlignmentLine,
        before: Dp,
        after: Dp,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val isHorizontal = alignmentLine is HorizontalAlignmentLine
        // Only the minimum size along the padded axis is relaxed.
        val childConstraints = if (isHorizontal) {
            // The container applies the minimum itself through maxOf below, so the child may be
            // shorter than it.
            constraints.copy(minHeight = 0)
        } else {
            constraints.copy(minWidth = 0)
        }

        val placeable = measurable.measure(childConstraints)
        // A child that does not report this line is treated as if the line were at offset 0.
        val alignmentLinePosition = placeable[alignmentLine].let {
            if (it == AlignmentLine.Unspecified) 0 else it
        }
        // This holds the child's own height or width along the padded axis, not an offset of the
        // line.
        val linePosition = if (isHorizontal) placeable.height else placeable.width
        val mainAxisSize = if (isHorizontal) {
            constraints.maxHeight
        } else {
            constraints.maxWidth
        }
        val paddingBeforePx = if (before == Dp.Unspecified) 0 else with(measureScope) { before.roundToPx() }
        val paddingAfterPx = if (after == Dp.Unspecified) 0 else with(measureScope) { after.roundToPx() }
        // Example: with the line at 10 in a 30px child, before of 24px gives start 14, and after
        // of 20px gives end 20 - 30 + 10 = 0, so the container is 44px.
        val startPosition = (paddingBeforePx - alignmentLinePosition)
            .coerceIn(0, mainAxisSize - linePosition)
        val endPosition = (paddingAfterPx - linePosition + alignmentLinePosition)
            .coerceIn(0, mainAxisSize - linePosition - startPosition)

        val containerWidth = if (isHorizontal) {
            placeable.width
        } else {
            maxOf(startPosition + linePosition + endPosition, constraints.minWidth)
        }
        val containerHeight = if (isHorizontal) {
            maxOf(startPosition + linePosition + endPosition, constraints.minHeight)
        } else {
            placeable.height
        }

        return measureScope.layout(containerWidth, containerHeight) {
            val x: Int
            val y: Int
            if (alignmentLine is HorizontalAlignmentLine) {
                x = 0
                // When only after is set, the child is pushed against the end, so any extra space
                // from the minimum size falls before it.
                y = if (before == Dp.Unspecified) {
                    containerHeight - endPosition - placeable.height
                } else {
                    startPosition
                }
            } else {
                x = if (before == Dp.Unspecified) {
                    containerWidth - endPosition - placeable.width
                } else {
                    startPosition
                }
                y = 0
            }

            // placeRelative mirrors x in right-to-left layouts.
            placeable.placeRelative(x, y)
        }
    }

    fun alignmentLinePadding(
        modifier: Modifier,
        alignmentLine: AlignmentLine,
        before: Dp = Dp.Unspecified,
        after: Dp = Dp.Unspecified
    ): Modifier = modifier.then(
        AlignmentLinePaddingModifier(
            alignmentLine, before = before, after = after,
            inspectorInfo = NoInspectorInfo
        )
    )
}
