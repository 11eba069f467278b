/*
 * Pushes each new transaction list into the fragment's adapter. transactionAdapter is cast to
 * TransactionsAdapter, so the cast fails if it holds any other type, and submitList then receives
 * the list.
 */
package app.cashback.list

import tech.prirelix.global.feature.cashback.history.CashbackHistoryFragment
import cashback.transactions.TransactionListItem
import cashback.transactions.TransactionsAdapter

internal class TransactionListLambda(receiver: CashbackHistoryFragment) : Function1<List<TransactionListItem>, Unit> {

    private val fragment: CashbackHistoryFragment = receiver

    override fun invoke(transactionList: List<TransactionListItem>) {
        val adapter = this.fragment.transactionAdapter as TransactionsAdapter
        adapter.submitList(transactionList)
    }
}
