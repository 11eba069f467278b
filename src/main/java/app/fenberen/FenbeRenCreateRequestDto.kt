package app.fenberen

import dg.b_2

/**
 * Wraps one DataDto under a single "data" tag and carries nothing else.
 */
data class FenbeRenCreateRequestDto (
    @b_2("data")
    val data: DataDto
)
