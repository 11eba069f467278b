package splitbill4

/**
 * Nothing here ties debtor, creditor or notes to canFenbeRen.
 */
data class FenbeRen(
    val canFenbeRen: Boolean,
    val debtor: FenbeRenDebtorRequest?,
    val creditor: FenbeRenCreditorRequest?,
    val notes: String?,
)
