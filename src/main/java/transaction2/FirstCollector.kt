package transaction2

import kotlinx.coroutines.flow.FlowCollector
import models.PageBundle
import models.Transaction

class FirstCollector(
    private val downstream: FlowCollector<Transaction>,
    private val transactionId: String
) : FlowCollector<PageBundle<Transaction>> {

    override suspend fun emit(value: PageBundle<Transaction>) {
        // A bundle without the transaction is skipped, so collection waits for a later one.
        value.data.firstOrNull { it.id == transactionId }?.let { downstream.emit(it) }
    }
}
