package app.geometry

import java.lang.Float.intBitsToFloat

/**
 * An ordered pair of float values packed into a [Long]. The first value represents
 * change in the x-direction and the second in the y-direction.
 */
@kotlin.jvm.JvmInline
value class Offset(val packedValue: Long) {

    /** The change in the x direction */
    val dx: Float
        /**
         * The arithmetic shift copies the sign into the upper bits, but toInt drops them, leaving
         * dx's float bits intact.
         */
        inline get() = intBitsToFloat((packedValue shr 32).toInt())

    /** The change in the y direction */
    val dy: Float
        /**
         * The mask keeps only the low 32 bits before they are read back as a float.
         */
        inline get() = intBitsToFloat((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Create a copy of this Offset with either the [dx] or [dy] components replaced by the new
     * values.
     */
    fun copy(dx: Float = this.dx, dy: Float = this.dy) = Offset(dx, dy)

    /** Subtracts [other] component-wise. */
    inline operator fun minus(other: Offset) = Offset(dx - other.dx, dy - other.dy)

    /** Adds [other] component-wise. */
    inline operator fun plus(other: Offset) = Offset(this.dx + other.dx, this.dy + other.dy)

    override fun toString() = "($dx, $dy) px/sec"

    companion object {
        val Zero = Offset(0.0f, 0.0f)
    }
}
