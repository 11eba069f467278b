package lottie

import kotlin.math.abs
import kotlin.math.pow

class SpringOffsetCalculator {

    /**
     * Offset for [velocity] limited by [maxOffset]: a linear part up to [maxOffset] plus a bump
     * for the part of the velocity beyond it, cut down to a whole number.
     *
     * @param velocity The velocity the offset is computed for.
     * @param maxOffset The distance at which the linear part stops growing.
     */
    fun computeOffset(velocity: Float, maxOffset: Float): Float {
        val ratio = 1F.coerceAtMost(abs(velocity / maxOffset))
        // The excess over maxOffset is capped at 2*maxOffset, so t stays within 0..0.5 and the
        // bump never exceeds maxOffset.
        val overshoot = 0F.coerceAtLeast((abs(velocity) - maxOffset).coerceAtMost(maxOffset * 2F) / maxOffset) / 4
        val t = overshoot.toDouble()

        // Example: velocity 150 and maxOffset 100 give ratio 1, t 0.125, bump 43.75, and a result
        // of 143.
        return (maxOffset * ratio + (t - t.pow(2.0)).toFloat() * 2F * maxOffset * 2).toInt().toFloat()
    }
}
