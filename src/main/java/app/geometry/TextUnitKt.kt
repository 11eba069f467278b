package app.geometry

import java.lang.Float.intBitsToFloat

/**
 * Represents a unit scaled for text. The [TextUnitType] is stored in bits 32-39 and the float
 * value in the low 32 bits.
 */
@kotlin.jvm.JvmInline
value class TextUnit internal constructor(val value: Long) {

    /** The unit type, decoded from bits 32-39. */
    val type: TextUnitType
        get() = unitTypes[((value and 0xFF00000000L) ushr 32).toInt()]

    /** The float value stored in the low 32 bits. */
    val floatValue: Float
        get() = intBitsToFloat((value and 0xFFFFFFFFL).toInt())

    /**
     * Matching compares the raw values; each TextUnitType keeps its type bits in place, so
     * 0x100000000L is index 1 in unitTypes.
     */
    override fun toString(): String =
        when (type) {
            TextUnitType(0L) -> "Unspecified"
            TextUnitType(0x100000000L) -> "$floatValue.sp"
            TextUnitType(0x200000000L) -> "$floatValue.em"
            else -> "Invalid"
        }

    /**
     * unitTypes order must follow the type bits, because the index is taken straight from bits
     * 32-39.
     */
    companion object {
        /** Unit types indexed by the type bits of the packed value. */
        private val unitTypes =
            arrayOf(TextUnitType(0L), TextUnitType(0x100000000L), TextUnitType(0x200000000L))

        /** Unspecified unit for use in contexts where optional [TextUnit]'s are acceptable. */
        val Unspecified = pack(0L, Float.NaN)
    }
}
