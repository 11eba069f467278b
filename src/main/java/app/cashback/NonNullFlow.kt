/*
 * Narrows a flow of nullable transaction data to non-null values by wrapping the downstream
 * collector, so nulls are skipped instead of forwarded.
 */
package app.cashback

import cashback.model.CashbackTransactionsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullFlow(
    private val upstream: Flow<CashbackTransactionsData?>
): Flow<CashbackTransactionsData> {
    override suspend fun collect(collector: FlowCollector<CashbackTransactionsData>) {
        upstream.collect(NonNullCollector(collector))
    }

    class NonNullCollector(
        private val downstream: FlowCollector<CashbackTransactionsData>
    ): FlowCollector<CashbackTransactionsData?> {
        override suspend fun emit(value: CashbackTransactionsData?) {
            // A null emission is dropped silently, so downstream can receive fewer items than
            // upstream produced.
            value?.let {
                downstream.emit(it)
            }
        }
    }
}
