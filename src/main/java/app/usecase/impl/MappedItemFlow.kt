/*
 * Wraps a subject flow: each emitted Subject goes with the transform through mapSubjectNames, and
 * only the result reaches the collector. Nothing runs until collection starts.
 */
package app.usecase.impl

import app.education.Subject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedItemFlow(
    private val sourceFlow: Flow<Subject>,
    private val mapper: EducationUseCaseImpl,
    private val transform: (String) -> String
): Flow<Subject> {
    override suspend fun collect(collector: FlowCollector<Subject>) {
        sourceFlow.collect {
            collector.emit(mapper.mapSubjectNames(transform, it))
        }
    }

}
