/*
 * Matches a list item to the debtor row only when it is a SplitBillDebtorUIModel.
 */
package splitbill.debtor

object DebtorItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean =
            item is SplitBillDebtorUIModel
}
