/*
 * Replaces the debtor list shown by the transaction details fragment. The adapter is cast to
 * DebtorListAdapter, and the cast throws if the adapter is any other type.
 */
package feature.transactiondetails

import splitbill.debtor.DebtorListAdapter
import splitbill.debtor.SplitBillDebtorUIModel
import tech.prirelix.global.feature.transactions.details.TransactionDetailsFragment

internal class TransactionListBinder(private val fragment: TransactionDetailsFragment) :
    Function1<List<SplitBillDebtorUIModel>, Unit> {

    override fun invoke(debtors: List<SplitBillDebtorUIModel>) {
        (fragment.adapter as DebtorListAdapter).items = debtors
    }
}
