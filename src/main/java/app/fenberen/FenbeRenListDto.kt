package app.fenberen

import dg.b_2

/**
 * A plain class, not data, so equals, hashCode and toString are not generated.
 */
class FenbeRenListDto(
    @b_2("data")
    var data: List<FenbeRenRequestDto>,
)
