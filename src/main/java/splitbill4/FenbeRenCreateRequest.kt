package splitbill4

import beneficiary.Contact
import eo.Pair2
import tech.prirelix.global.domain.entity.money.Amount

/**
 * Each debtors entry pairs a Contact with its Amount. Only splitWithMe may be null.
 */
data class FenbeRenCreateRequest(
    val accountId: String,
    val transactionId: String,
    val debtors: List<Pair2<Contact, Amount>>,
    val notes: String,
    val splitWithMe: Amount?,
)
