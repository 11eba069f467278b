/*
 * Forwards only false values to upstream. Each value must be a Boolean, or the cast throws
 * ClassCastException.
 */
package app.pager.compose

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(private val upstream: FlowCollector<Any>) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (!(value as Boolean)) {
            upstream.emit(value)
        }
    }
}
