package compose.ui

import geometry.TypeMapper

/**
 * Positions content of a given size inside an available space.
 */
interface Alignment {

    /**
     * Positions an element of size [size] according to an alignment line
     * inside a container of size [space].
     */
    fun align(size: Long, space: Long, layoutDirection: TypeMapper): Long

    companion object {
        const val counter: Int = 0
    }


    /**
     * Preset alignments built from bias values: -1 is the start or top edge, 0 the center and 1
     * the end. The horizontal presets are mirrored in right-to-left layouts, so Start sits on the
     * right there. The two-axis presets return a packed Long from align, and the one-axis presets
     * return an Int.
     */
    object Alignments {

        /**
         * Top start [Alignment].
         */
        val TopStart: Alignment = BiasAlignment(-1f, -1f)

        /**
         * Center start [Alignment].
         */
        val CenterStart: Alignment = BiasAlignment(-1f, 0f)

        /**
         * Center [Alignment].
         */
        val Center: Alignment = BiasAlignment(0f, 0f)

        /**
         * Top [Alignment].
         */
        val Top: Vertical = BiasAlignment.VerticalBias(-1f)

        /**
         * Center vertical [Alignment].
         */
        val CenterVertical: Vertical = BiasAlignment.VerticalBias(0f)

        /**
         * Start [Alignment].
         */
        val Start: Horizontal = BiasAlignment.HorizontalBias(-1f)

        /**
         * Center horizontal [Alignment].
         */
        val CenterHorizontal: Horizontal = BiasAlignment.HorizontalBias(0f)

        /**
         * End [Alignment].
         */
        val End: Horizontal = BiasAlignment.HorizontalBias(1f)
    }

    /**
     * Represents an alignment line in the vertical direction that can position
     * a component inside a container.
     */
    interface Vertical {

        /**
         * Positions an element with height [size] according to the alignment line
         * inside a container with height [space].
         */
        fun align(size: Int, space: Int): Int
    }

    /**
     * Represents an alignment line in the horizontal direction that can position
     * a component inside a container.
     */
    interface Horizontal {

        /**
         * Positions an element with width [size] according to the alignment line
         * inside a container with width [space].
         */
        fun align(size: Int, space: Int, layoutDirection: TypeMapper): Int
    }
}
