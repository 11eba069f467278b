/*
 * Narrows a flow of tax config lists to one optional config per list: each list the source emits
 * becomes its first non-primary config, or null for an empty or all-primary list. Each collect
 * collects the source again.
 */
package app.onboarding2

import app.kyc2.TaxConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TinSecondaryConfigFlow(
    private val source: Flow<List<TaxConfig>>,
) : Flow<TaxConfig?> {

    override suspend fun collect(collector: FlowCollector<TaxConfig?>) =
        source.collect(TinSecondaryConfigCollector(collector))

    // Emits the first non-primary config, or null if there is none.
    private class TinSecondaryConfigCollector(private val collector: FlowCollector<TaxConfig?>) :
        FlowCollector<List<TaxConfig>> {

        // For example, [P (primary), S1, S2] emits S1, and [P] emits null.
        override suspend fun emit(value: List<TaxConfig>) =
            collector.emit(value.firstOrNull { config -> !config.isPrimary })
    }
}
