package splitbill4

/**
 * debtorRequestId may be null, unlike creditorRequestId in FenbeRenCreditorRequest.
 */
data class FenbeRenDebtorRequest(
    val debtorRequestId: String?,
)
