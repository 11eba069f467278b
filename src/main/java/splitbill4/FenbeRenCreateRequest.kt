/*
 * Holds the input for creating a split: account and transaction ids, debtor contacts with amounts,
 * notes and an optional own share.
 */
package splitbill4

import beneficiary.Contact
import tech.prirelix.global.domain.entity.money.Amount

data class FenbeRenCreateRequest(
    val accountId: String,
    val transactionId: String,
    val debtors: List<Pair<Contact, Amount>>,
    val notes: String,
    val splitWithMe: Amount?,
)
