package transaction2

import kotlinx.coroutines.flow.FlowCollector
import models.PageBundle
import models.Transaction

class FirstCollector(
    private val downstream: FlowCollector<Transaction>,
    private val transactionId: String
) : FlowCollector<PageBundle<Transaction>> {

    override suspend fun emit(value: PageBundle<Transaction>) {
        // first throws NoSuchElementException when no item matches, ending collection with that
        // error.
        downstream.emit(value.data.first { it.id == transactionId})
    }
}
