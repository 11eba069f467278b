package app.geometry

/**
 * An integer offset packed into a [Long]: x in the high 32 bits, y in the low 32 bits.
 */
@kotlin.jvm.JvmInline
value class IntOffset(val packedValue: Long) {

    /**
     * The arithmetic shift leaves x in the low 32 bits, and toInt keeps exactly those.
     */
    val x: Int get() = (packedValue shr 32).toInt()

    /**
     * toInt keeps only the low 32 bits, so y needs no mask.
     */
    val y: Int get() = packedValue.toInt()

    /**
     * Create a copy of this offset with either the [x] or [y]
     * parameters modified.
     */
    fun copy(x: Int = this.x, y: Int = this.y): IntOffset = IntOffset(x, y)

    override fun toString() = "(${x}, ${y})"

    companion object {
        /** The [IntOffset] origin, (0, 0). */
        val Zero = IntOffset(0, 0)
    }
}
