package transaction2

import kotlinx.coroutines.flow.FlowCollector
import models.PageBundle
import models.Transaction

class FirstOrNullCollector(
    private val downstream: FlowCollector<Transaction?>,
    private val transactionId: String
) : FlowCollector<PageBundle<Transaction>> {

    override suspend fun emit(value: PageBundle<Transaction>) {
        // First match by id wins; later duplicates are ignored, and no match emits null
        // instead of failing.
        downstream.emit(value.data.firstOrNull { it.id == transactionId})
    }
}
