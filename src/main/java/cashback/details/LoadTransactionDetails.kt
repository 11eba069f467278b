package cashback.details

/**
 * Coroutine body of the cashback details screen: loads the transaction of [transactionRefNo].
 * The third argument is the continuation slot of the original coroutine form and is not read.
 */
class LoadTransactionDetails(
    private val viewModel: CashbackDetailsViewModel,
    private val transactionRefNo: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.loadTransactionDetails(transactionRefNo)
    }
}
