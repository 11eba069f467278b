/*
 * Deletes the stored statement for the current accountId, which must be set.
 */
package app.transactions

public suspend fun fetchNextTransactions(viewModel: TransactionsViewModel) {
    viewModel.transactionRepository.deleteStatement(viewModel.accountId.value!!)
}
