/*
 * Turns a stream of transaction page bundles into one value per bundle: the first transaction
 * matching the id, or null when absent.
 */
package transaction2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import models.PageBundle
import models.Transaction

class NullableFindFlow(
    private val source: Flow<PageBundle<Transaction>>,
    private val transactionId: String
) : Flow<Transaction?> {

    override suspend fun collect(collector: FlowCollector<Transaction?>)  {
        source.collect(FirstOrNullCollector(collector, transactionId))
    }
}
