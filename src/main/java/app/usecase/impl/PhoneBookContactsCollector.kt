package app.usecase.impl

import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the phone-book contacts flow: emits a single null value.
 */
class PhoneBookContactsCollector {
    suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}
