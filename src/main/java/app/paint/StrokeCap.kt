package app.paint

/**
 * Defines the mode for drawing caps on the ends of lines that are in effect when
 * drawing strokes.
 */
@JvmInline
value class StrokeCap(val value: Int) {
    /**
     * Any value outside 0..2 prints as "Unknown" instead of throwing.
     */
    override fun toString(): String {
        return when (value) {
            0 -> "Butt"
            1 -> "Round"
            2 -> "Square"
            else -> "Unknown"
        }
    }
}
