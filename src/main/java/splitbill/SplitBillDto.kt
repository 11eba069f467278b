package splitbill

/**
 * The request ids and notes may be null even when canFenbeRen is true.
 */
data class SplitBillDto(
    val canFenbeRen: Boolean,
    val debtorRequestId: String?,
    val creditorRequestId: String?,
    val notes: String?,
)
