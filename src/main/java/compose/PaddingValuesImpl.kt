/*
 * Stores start, top, end and bottom paddings and resolves start and end to left and right by
 * layout direction. It also provides value-based equality, hashing and a readable toString.
 */
package compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

private class PaddingValuesImpl(
    val start: Dp,
    val top: Dp,
    val end: Dp,
    val bottom: Dp
) : PaddingValues {

    /**
     * In left-to-right layouts the left padding is start and in right-to-left layouts it is end;
     * calculateRightPadding mirrors this.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
        if (layoutDirection == LayoutDirection.Ltr) start else end

    override fun calculateTopPadding() = top

    override fun calculateRightPadding(layoutDirection: LayoutDirection) =
        if (layoutDirection == LayoutDirection.Ltr) end else start

    override fun calculateBottomPadding() = bottom

    override fun equals(other: Any?): Boolean {
        if (other !is PaddingValuesImpl) {
            return false
        }

        return start == other.start &&
            top == other.top &&
            end == other.end &&
            bottom == other.bottom
    }

    /**
     * Folds the four hashes with a multiplier of 31, over the same fields that equals compares.
     */
    override fun hashCode() = ((start.hashCode() * 31 +
        top.hashCode()) * 31 +
        end.hashCode()) * 31 +
        bottom.hashCode()

    override fun toString() = "PaddingValues(" +
        "start=$start, " +
        "top=$top, " +
        "end=$end, " +
        "bottom=$bottom)"
}
