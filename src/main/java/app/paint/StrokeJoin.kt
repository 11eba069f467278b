package app.paint

/**
 * The kind of finish to place on the joins between segments of a stroke.
 */
@JvmInline
value class StrokeJoin(val value: Int) {
    /**
     * Any value outside 0..2 prints as "Unknown" instead of throwing.
     */
    override fun toString(): String {
        return when (value) {
            0 -> "Miter"
            1 -> "Round"
            2 -> "Bevel"
            else -> "Unknown"
        }
    }
}
