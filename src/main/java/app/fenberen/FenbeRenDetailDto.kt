package app.fenberen

import app.dto.payment.AmountDto
import dg.b_2

/**
 * Same fields as DataDto plus id, but its debtors are DebtorDto.
 */
data class FenbeRenDetailDto(
    @b_2("id")
    var id: String,
    @b_2("debtors")
    var debtors: List<DebtorDto>,
    @b_2("originalTransactionReference")
    var originalTransactionReference: String,
    @b_2("me")
    var me: AmountDto?
)
