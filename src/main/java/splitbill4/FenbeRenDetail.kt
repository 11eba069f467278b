/*
 * Describes one split by its id, its debtors and an optional own share.
 */
package splitbill4

import tech.prirelix.global.domain.entity.money.Amount
import txn.category.SplitBillDebtor

data class FenbeRenDetail(
    val id: String,
    val splitBillDebtors: List<SplitBillDebtor>,
    val splitWithMyself: Amount?,
)
