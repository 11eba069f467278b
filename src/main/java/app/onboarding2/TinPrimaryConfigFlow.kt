/*
 * Narrows a flow of tax config lists to one config per list: each list the source emits is passed
 * downstream as its first primary config, and each collect collects the source again.
 */
package app.onboarding2

import app.kyc2.TaxConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TinPrimaryConfigFlow(private val source: Flow<List<TaxConfig>>) : Flow<TaxConfig> {

    override suspend fun collect(collector: FlowCollector<TaxConfig>) =
        source.collect(TinPrimaryConfigCollector(collector))

    // Emits the first primary config; throws if the list has none.
    private class TinPrimaryConfigCollector(private val collector: FlowCollector<TaxConfig>) :
        FlowCollector<List<TaxConfig>> {

        // For example, [X (not primary), Y (primary), Z (primary)] emits Y.
        override suspend fun emit(value: List<TaxConfig>) =
            collector.emit(value.first { config -> config.isPrimary })
    }
}
