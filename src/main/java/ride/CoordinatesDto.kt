package ride

import dg.b_2

/**
 * Double fields compare exactly, so tiny floating differences break equals.
 */
data class CoordinatesDto(
    @b_2("latitude")
        val latitude: Double,
    @b_2("longitude")
        val longitude: Double
)
