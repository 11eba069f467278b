/*
 * Forwards each value to upstream only while pagerState.canEmit() returns false. The value itself
 * is never inspected.
 */
package app.pager.compose

import kotlinx.coroutines.flow.FlowCollector

class PagerStateFilterCollector(
    private val upstream: FlowCollector<Any>,
    private val pagerState: PagerState
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (!pagerState.canEmit()) {
            upstream.emit(value)
        }
    }
}
