package app.fenberen

import app.dto.payment.AmountDto
import dg.b_2

/**
 * me is nullable but debtors is not; an empty debtors list is still allowed.
 */
data class DataDto (
    @b_2("debtors")
    val debtors: List<DebtorCreateDto>,
    @b_2("originalTransactionReference")
    val originalTransactionReference: String,
    @b_2("me")
    val me: AmountDto?
)
