package transaction2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import models.PageBundle
import models.Transaction

class FindFlow(
    private val source: Flow<PageBundle<Transaction>>,
    private val transactionId: String
) : Flow<Transaction> {

    /**
     * Non-null counterpart of NullableFindFlow: bundles without the transaction are skipped.
     */
    override suspend fun collect(collector: FlowCollector<Transaction>)  {
        source.collect(FirstCollector(collector, transactionId))
    }
}
