package app.geometry

/** The unit of a [TextUnit]: unspecified, sp or em. */
@kotlin.jvm.JvmInline
value class TextUnitType(val raw: Long) {
    /**
     * Raw values hold the type at bit 32 and up, matching TextUnit's packed layout.
     */
    override fun toString(): String =
        when (this) {
            TextUnitType(0L) -> "Unspecified"
            TextUnitType(0x100000000L) -> "Sp"
            TextUnitType(0x200000000L) -> "Em"
            else -> "Invalid"
        }
}
