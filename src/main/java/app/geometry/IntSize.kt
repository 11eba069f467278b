package app.geometry

/**
 * Size in integer pixels packed into a [Long]: width in the high 32 bits, height in the low 32 bits.
 */
@kotlin.jvm.JvmInline
value class IntSize(val packedValue: Long) {

    inline val width: Int get() = (packedValue shr 32).toInt()

    /**
     * toInt keeps only the low 32 bits, so height needs no mask.
     */
    inline val height: Int get() = packedValue.toInt()

    override fun toString() = "$width x $height"
}
