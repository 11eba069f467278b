/*
 * Adapts an untyped flow into a flow of transaction data by wrapping each downstream collector, so
 * every upstream value is cast as it passes through.
 */
package app.cashback

import cashback.model.CashbackTransactionsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    private val upstream: Flow<Any?>
): Flow<CashbackTransactionsData> {
    override suspend fun collect(collector: FlowCollector<CashbackTransactionsData>) {
        upstream.collect(MappingCollector(collector))
    }

    class MappingCollector(
        private val downstream: FlowCollector<CashbackTransactionsData>
    ): FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // This is an unchecked cast: any value of another type, including null, throws inside
            // collect.
            downstream.emit(value as CashbackTransactionsData)
        }
    }
}
