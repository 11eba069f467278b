/*
 * Sets the debtors on the V2 fragment's adapter and then redraws the whole list.
 */
package feature.transactiondetails

import splitbill.debtor.DebtorListAdapter
import splitbill.debtor.SplitBillDebtorUIModel
import tech.prirelix.global.feature.transactions.details.TransactionDetailsFragmentV2

internal class TransactionListUpdater(private val fragment :TransactionDetailsFragmentV2) :
    Function1<List<SplitBillDebtorUIModel>, Unit> {

    /**
     * The adapter is cast twice, and the set happens before notifyDataSetChanged so the redraw
     * shows the new items.
     */
    override fun invoke(debtors: List<SplitBillDebtorUIModel>) {
        (fragment.adapter as DebtorListAdapter).items = debtors
        (fragment.adapter as DebtorListAdapter).notifyDataSetChanged()
    }
}
