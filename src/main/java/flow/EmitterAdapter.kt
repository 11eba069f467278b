/*
 * Forwards each emitted value to a channel, suspending whenever send suspends.
 */
package flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class EmitterAdapter<T>(val emitter: SendChannel<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        emitter.send(value)
    }

}
