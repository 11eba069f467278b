package app.fenberen

import dg.b_2

/**
 * type and assignedRequestMoneyId are required; only notes may be null.
 */
data class FenbeRenDebtorDto(
    @b_2("type")
    var type: String,
    @b_2("assignedRequestMoneyId")
    var assignedRequestMoneyId: String,
    @b_2("notes")
    var notes: String?
)
