package textspan

import app.geometry.getRawType

internal object SpanUnitTypes {
    /**
     * Returns 0 for absolute units, 1 for relative units and 2 for any other type.
     */
    fun spanUnitIndex(unit: Long): Int =
        when (unit.getRawType()) {
            4294967296L -> 0 // unit type applied as an absolute size
            8589934592L -> 1 // unit type applied as a relative size
            else -> 2
        }
}
