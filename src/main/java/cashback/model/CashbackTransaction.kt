package cashback.model

import cashback.status.CashbackStatus
import tech.prirelix.global.domain.entity.money.Amount
import txn.category.Merchant

/**
 * Transaction.
 */
data class CashbackTransaction(
    val merchant: Merchant,
    val transactionDate: Long,
    val status: CashbackStatus,
    val cashbackAmount: Amount,
    val transactionAmount: Amount,
    val transactionRefNo: String
)

/** The transaction's date under the name the history list reads. */
val CashbackTransaction.date: Long get() = transactionDate

/** The backend's numeric code of the status (1..6, in the order of CashbackStatus). */
val CashbackTransaction.type: Int get() = status.ordinal + 1
