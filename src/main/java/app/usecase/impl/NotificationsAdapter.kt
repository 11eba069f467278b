/*
 * Serves RecordRepository calls by forwarding each one to a ChatRepository, so records come from
 * that repository's message streams. List streams are passed on with null emissions dropped. A
 * single record is read by wrapping the list stream in a flow whose collector picks the entry
 * matching the label on every emission.
 */
package app.usecase.impl

import app.api.ChatRepository
import app.di.component2.RecordRepository
import app.offers.IconKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import app.dashboard.Dashboard
import util.ObjectUtils

internal class NotificationsAdapter(
    private val source: ChatRepository
) : RecordRepository {

    /**
     * Clearing records for an id is done by joining the conversation with that id.
     */
    override suspend fun clearRecords(id: String) {
        source.joinConversation(id)
    }

    override fun getRecord(
        kind: IconKind,
        label: String
    ): Flow<Dashboard> {
        return NotificationFlowFactory(source.observeMessages(kind).filterNotNull(), label)
    }

    override fun allRecordsUseCase(): Flow<List<Dashboard>> {
        // Always observes the CRITICAL kind, so this stream carries only that kind's list, and
        // null emissions never reach subscribers.
        return source.observeMessages(IconKind.CRITICAL).filterNotNull()
    }

    override fun getRecordsByType(kind: IconKind): Flow<List<Dashboard>> {
        return source.observeMessages(kind).filterNotNull()
    }

    override suspend fun saveRecord(
        kind: IconKind,
        label: String
    ) {
        source.editMessage(kind, label)
    }

    private class NotificationFlowFactory(
        private val flow: Flow<List<Dashboard>>,
        private val label: String
    ) : Flow<Dashboard> {

        override suspend fun collect(collector: FlowCollector<Dashboard>) {
            flow.collect(NotificationFilterCollector(collector, label))
        }

        private class NotificationFilterCollector(
            private val result: FlowCollector<Dashboard>,
            private val label: String
        ) : FlowCollector<List<Dashboard>> {

            // Emits the entry whose id matches the label, failing if it is absent
            override suspend fun emit(value: List<Dashboard>) {
                val match = value.firstOrNull { ObjectUtils.objectsEqual(it.id, label) }
                // When no entry matches, error throws IllegalStateException inside collect, which
                // ends the flow for the collector instead of emitting null.
                result.emit(match ?: error("Notification $label can't be loaded"))
            }
        }
    }
}
