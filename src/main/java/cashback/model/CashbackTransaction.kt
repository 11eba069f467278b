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
