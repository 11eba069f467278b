package app.fenberen

import dg.b_2

/**
 * canFenbeRen is tagged "canRequestNewFenbeRen"; creditor and debtor are each
 * independently nullable.
 */
data class RequestMoneyDto(
    @b_2("canRequestNewFenbeRen")
    var canFenbeRen: Boolean,
    @b_2("creditor")
    var creditor: FenbeRenCreditorDto?,
    @b_2("debtor")
    var debtor: FenbeRenDebtorDto?
)
