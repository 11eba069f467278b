/*
 * Defines the rows of the cashback transaction list: loading and empty placeholders, a date
 * header, and cashback or refund rows that each wrap one transaction.
 */
package cashback.transactions

import cashback.model.CashbackTransaction

sealed class TransactionListItem {

    object LoadingItem : TransactionListItem()

    object EmptyItem : TransactionListItem()

    data class DateHeader(val date: String) : TransactionListItem()

    data class CashbackTransactionItem(
        var transaction: CashbackTransaction
    ) : TransactionListItem()

    data class CashbackRefundTransactionItem(
        var transaction: CashbackTransaction
    ) : TransactionListItem()
}
