/*
 * Keeps an in-memory list of cashback transactions and publishes a full snapshot after each load.
 * Remote results are inserted at the front and local results are appended at the end.
 */
package app.cashback

import cashback.model.CashbackTransaction
import cashback.model.CashbackTransactionsData
import kotlinx.coroutines.flow.MutableSharedFlow

class CashbackTransactionsLocalStorage(
    val remoteLoader: suspend (Long) -> List<CashbackTransaction>,
    val localLoader: suspend (Long) -> List<CashbackTransaction>,
) {
    val transactions = mutableListOf<CashbackTransaction>()
    val transactionsFlow = MutableSharedFlow<CashbackTransactionsData>()

    suspend fun loadTransactions(core: Long, isLoaded: Boolean) {
        lateinit var loadedTransactions: List<CashbackTransaction>
        val prevSize = transactions.size
        if (!isLoaded) {
            loadedTransactions = remoteLoader(core)
            transactions.addAll(0, loadedTransactions)
        } else {
            loadedTransactions = localLoader(core)
            transactions.addAll(loadedTransactions)
        }
        // hasNext is true only when the list grew. For example, 20 items plus 5 loaded gives 25,
        // so it is true, while an empty load leaves it false.
        val hasNext = prevSize < transactions.size
        // Emits a copy, so collectors never see later inserts.
        transactionsFlow.emit(
            CashbackTransactionsData(
                list = ArrayList(transactions),
                hasNext = hasNext
            )
        )
    }
}
