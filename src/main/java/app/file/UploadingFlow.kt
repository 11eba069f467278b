/*
 * Turns a stream of optional files into PhotoStatus values: collecting it collects the source
 * flow, and each emitted file goes downstream with a flag for whether it is non-null.
 */
package app.file

import app.photo.PhotoStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class UploadingFlow(
    private val flow: Flow<File?>,
) : Flow<PhotoStatus> {

    private class UploadingFlowCollector(
        private val collector: FlowCollector<PhotoStatus>,
    ) : FlowCollector<File?> {
        override suspend fun emit(value: File?) {
            // A null yields PhotoStatus(null, false); any file yields true, even one missing on
            // disk.
            collector.emit(PhotoStatus(value, value != null))
        }
    }

    override suspend fun collect(
        collector: FlowCollector<PhotoStatus>,
    ) {
        flow.collect(
            UploadingFlowCollector(collector),
        )
    }
}
