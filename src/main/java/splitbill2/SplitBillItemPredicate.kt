package splitbill2

import ui.splitbill.UserAmountUIModel as UserAmountUiModel

/**
 * The match is by type only, and dataItems and position are ignored.
 */
object SplitBillItemPredicate : (Any, List<Any>, Int) -> Boolean {

    /** We can inflate the delegate only for UserAmountUiModel models */
    override fun invoke(data: Any, dataItems: List<Any>, position: Int): Boolean =
        data is UserAmountUiModel
}
