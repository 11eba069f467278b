package models

import tech.prirelix.global.domain.entity.money.Amount
import splitbill4.FenbeRen
import txn.category.Merchant
import txn.category.TransactionCategory
import txn.code.BalanceType
import txn.code.TransactionCode

/**
 * Only fenbeRen and merchantInfo may be null; every other field is required.
 */
data class Transaction(
    val id: String,
    val amount: Amount,
    val date: Long,
    val title: String,
    val direction: BalanceType,
    val typeCode: TransactionCode,
    val transactionSequenceNumber: String,
    val sortNumber: Long,
    val fenbeRen: FenbeRen?,
    val category: TransactionCategory,
    val merchantInfo: Merchant?
) {
    /** The list, the repository and the details navigation read the id under this name. */
    val transactionId: String get() = id
}
