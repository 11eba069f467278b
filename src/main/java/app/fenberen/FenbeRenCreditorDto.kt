package app.fenberen

import dg.b_2

/**
 * Holds one non-null assignedFenbeRenId and nothing else.
 */
data class FenbeRenCreditorDto(
    @b_2("assignedFenbeRenId")
    var assignedFenbeRenId: String
)
