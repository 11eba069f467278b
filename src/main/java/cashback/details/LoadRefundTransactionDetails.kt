package cashback.details

/**
 * Coroutine body of the cashback refund details screen: loads the transaction of [transactionRefNo].
 * The third argument is the continuation slot of the original coroutine form and is not read.
 */
class LoadRefundTransactionDetails(
    private val viewModel: CashbackRefundDetailsViewModel,
    private val transactionRefNo: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.loadTransactionDetails(transactionRefNo)
    }
}
