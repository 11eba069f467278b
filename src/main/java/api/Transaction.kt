package api

import app.model3.AmountDto
import splitbill.SplitBillDto

/**
 * A transaction as stored on the device, under the account it was loaded for. Type, direction
 * and category are kept by name; TransactionMapper converts to and from the domain object.
 */
data class Transaction(
    val sequenceNumber: String,
    val transactionId: String,
    val accountId: String,
    val amount: AmountDto,
    val date: Long,
    val title: String,
    val typeName: String,
    val directionName: String,
    val sortNumber: Long,
    val fenbeRen: SplitBillDto?,
    val merchant: Merchant?,
    val categoryName: String,
)
