/*
 * Holds an alignment line and two paddings as a layout modifier and hands all measuring to
 * AlignmentLineHelper.placeByAlignmentLine. Construction rejects negative paddings, and
 * value-based equality makes instances built from equal arguments compare equal.
 */
package compose

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class AlignmentLinePaddingModifier(
    val alignmentLine: AlignmentLine,
    val before: Dp,
    val after: Dp,
    inspectorInfo: (InspectorInfo) -> Unit
) : InspectorValueInfo(inspectorInfo), LayoutModifier {
    init {
        // Unspecified passes through its own test and means that side gets no padding, which the
        // helper treats as 0 px. Any other negative value throws IllegalArgumentException.
        require(before.value >= 0f || before == Dp.Unspecified) {
            "Padding from alignment line must be a non-negative number"
        }
        require(after.value >= 0f || after == Dp.Unspecified) {
            "Padding from alignment line must be a non-negative number"
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult = AlignmentLineHelper.placeByAlignmentLine(
        this, alignmentLine, before, after, measurable, constraints
    )

    /**
     * Compares the line and both paddings, and hashCode below mixes the same three fields, so
     * equal modifiers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? AlignmentLinePaddingModifier ?: return false

        return alignmentLine == otherModifier.alignmentLine &&
            before == otherModifier.before &&
            after == otherModifier.after
    }

    override fun hashCode(): Int {
        var result = alignmentLine.hashCode()
        result = result * 31 + before.hashCode()
        result = result * 31 + after.hashCode()
        return result
    }

    override fun toString(): String = "AlignmentLineOffset(" +
        "alignmentLine=$alignmentLine, before=$before, " +
        "after=$after)"
}
