/*
 * Maps each emitted subject list by passing every subject with the transform through
 * mapSubjectNames and emitting the new list; an empty list is emitted empty.
 */
package app.usecase.impl

import app.education.Subject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedItemListFlow(
    private val sourceFlow: Flow<List<Subject>>,
    private val mapper: EducationUseCaseImpl,
    private val transform: (String) -> String
): Flow<List<Subject>> {
    override suspend fun collect(collector: FlowCollector<List<Subject>>) {
        sourceFlow.collect { subjects ->
            collector.emit(subjects.map { subject -> mapper.mapSubjectNames(transform, subject) })
        }
    }
}
