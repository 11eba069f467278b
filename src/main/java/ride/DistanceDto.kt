package ride

import dg.b_2

/**
 * value means nothing without unit; check units before comparing distances.
 */
data class DistanceDto(
        @b_2("value")
        val value: Double,
        @b_2("unit")
        val unit: String
)
