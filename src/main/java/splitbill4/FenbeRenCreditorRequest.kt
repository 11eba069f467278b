/*
 * Wraps the non-null creditor request id used by FenbeRen.
 */
package splitbill4

data class FenbeRenCreditorRequest(
    val creditorRequestId: String,
)
