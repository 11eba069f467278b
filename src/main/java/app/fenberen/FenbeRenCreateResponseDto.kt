package app.fenberen

import dg.b_2

/**
 * Carries only a non-null id, so construction always needs one.
 */
data class FenbeRenCreateResponseDto(
    @b_2("id")
    var id: String,
)
