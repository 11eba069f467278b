package txn.category

import models.Transaction
import splitbill4.FenbeRenDetail

/**
 * A transaction with its split-bill details; split is null when the transaction has no split-bill request.
 */
data class TransactionDetails(
    val transaction: Transaction,
    val split: FenbeRenDetail? = null
)
