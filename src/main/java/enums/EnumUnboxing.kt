package enums

/**
 * Helpers for enums stored as int codes (0 for none, otherwise ordinal + 1).
 */
object EnumUnboxing {
    /**
     * The hash of a coded enum value; the code itself, as an Int hashes to itself.
     */
    fun hashCodeOf(code: Int): Int = code.hashCode()
}
