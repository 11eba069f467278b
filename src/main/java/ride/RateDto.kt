package ride

import dg.b_2

/**
 * rate is an unbounded Int with no range check; comment is optional.
 */
data class RateDto(
    @b_2("rate")
        val rate: Int,
    @b_2("comment")
        val comment: String?
)
