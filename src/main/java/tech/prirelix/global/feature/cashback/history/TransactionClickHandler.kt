/*
 * Routes a tapped cashback transaction to one of two view-model fields by its type, passing along
 * the transaction's reference number.
 */
package tech.prirelix.global.feature.cashback.history

import app.cashback.list.CashbackHistoryViewModel
import cashback.model.CashbackTransaction
import cashback.model.type

class TransactionClickHandler(
    private val viewModel: CashbackHistoryViewModel
) : (CashbackTransaction) -> Unit {
    override fun invoke(transaction: CashbackTransaction) {
        val status = transaction.type
        // Type 5 or 6 sets toastMessage. Any other value, for example 3, sets errorMessage.
        if (status == 5 || status == 6) {
            viewModel.toastMessage.value = transaction.transactionRefNo
        } else {
            viewModel.errorMessage.value = transaction.transactionRefNo
        }
    }
}
