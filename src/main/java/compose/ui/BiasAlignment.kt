package compose.ui

import androidx.biometric.z_2
import app.geometry.IntSize
import geometry.TypeMapper
import offset.CardAvailability

/**
 * The alignment line defined by a percentage.
 *
 * It is represented as a ratio of the free space within a component when placing it against
 * a parent. -1 puts the component to the parent's start, 0 puts it in the middle of parent's
 * start and the parent's end, and +1 aligns it to the parent's end. The direction of the
 * horizontal axis is swapped in Right-To-Left layouts.
 *
 * @param horizontalBias The relative horizontal position within a component used for alignment.
 * @param verticalBias The relative vertical position within a component used for alignment.
 */
class BiasAlignment(
    val horizontalBias: Float,
    val verticalBias: Float
) : Alignment {

    /**
     * Calculates the position of an aligned component within the given space.
     *
     * @param size Size of the component to be aligned, in pixels.
     * @param space An available space for placing the aligned component, in pixels.
     * @param layoutDirection Current layout direction
     * @return Top left position of the aligned component.
     */
    override fun align(
        size: Long,
        space: Long,
        layoutDirection: TypeMapper
    ): Long {
        // convert represented bias to real alignment coefficient
        val centerX = (IntSize.getWidth(space) - IntSize.getWidth(size)).toFloat() / 2f
        // With space width 100 and size width 40, centerX is 30, so a bias of -1 gives 0, 0 gives
        // 30 and 1 gives 60. When the size exceeds the space, the center is negative and the
        // content overflows on both sides.
        val centerY = (IntSize.getHeight(space) - IntSize.getHeight(size)).toFloat() / 2f
        // Right-to-left layouts negate only the horizontal bias, so -1 lands at the right edge.
        // The vertical bias is never mirrored.
        val resolvedHorizontalBias =
            if (layoutDirection == TypeMapper.Ltr) horizontalBias else -1 * horizontalBias
        // Both offsets go back as one Long, so callers must unpack x and y rather than read a
        // single number.
        return CardAvailability.pack(
            z_2.k((1 + resolvedHorizontalBias) * centerX),
            z_2.k((1 + verticalBias) * centerY)
        )
    }

    /**
     * Equality depends only on the two bias values, so separately created instances with the same
     * biases compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BiasAlignment) return false

        if (horizontalBias != other.horizontalBias) return false
        if (verticalBias != other.verticalBias) return false

        return true
    }

    /**
     * Mixes both biases so that alignments which are equal also hash alike. Keep this in step with
     * equals.
     */
    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }

    class VerticalBias(val bias: Float) : Alignment.Vertical {
        /**
         * This is the same formula on one axis. A size of 20 in a space of 50 with bias 1 gives (1
         * + 1) * 15 = 30.
         */
        override fun align(size: Int, space: Int) = z_2.k((1 + bias) * ((space - size) / 2f))

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is VerticalBias) return false

            if (bias != other.bias) return false

            return true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Vertical(bias=$bias)"
        }
    }

    class HorizontalBias(val bias: Float) : Alignment.Horizontal {
        override fun align(
            size: Int,
            space: Int,
            layoutDirection: TypeMapper
        ): Int {
            // Any direction other than Ltr mirrors the bias, which swaps start and end.
            val resolvedBias = if (layoutDirection == TypeMapper.Ltr) bias else -1 * bias
            return z_2.k((resolvedBias + 1) * ((space - size) / 2f))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is HorizontalBias) return false

            if (bias != other.bias) return false

            return true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }
    }
}
