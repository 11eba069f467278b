package app.usecase.impl

import app.card.Card
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

// Combines the latest lists of all flows and emits them flattened into one list
internal class CombinedListFlow(
    private val flows: Array<Flow<List<Card>>>
) : Flow<List<Card>> {

    override suspend fun collect(collector: FlowCollector<List<Card>>) {
        // Emits nothing until every flow has produced a list, then emits again each time any flow
        // emits.
        combineTransform(*flows) { values ->
            val list = ArrayList<Card>()
            for (l in values) {
                list.addAll(l)
            }
            emit(list)
        }.collect(collector)
    }
}
