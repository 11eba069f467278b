package app.paint

/** Two floats packed into one [Long]: x in the high 32 bits, y in the low 32 bits. */
@JvmInline
value class Offset(val packedValue: Long) {
    /**
     * The right shift moves x's bits down, and toInt drops the sign-extended upper half.
     */
    fun unpackX0(): Float =
        Float.fromBits((packedValue shr 32).toInt())

    /**
     * toInt keeps the low 32 bits, so y's bit pattern survives even when negative.
     */
    fun unpackY0(): Float =
        Float.fromBits((packedValue and 0xFFFFFFFF).toInt())

    companion object {
        // Kept as a raw Long; wrap it in Offset to unpack.
        val Center: Long = ValidityMapper.pack(0.5f, 0.5f)
    }
}
