/*
 * Adapts a File? collector to receive ImageRecord? values, turning each record's path into a File
 * and passing null through unchanged.
 */
package app.file

import app.model3.ImageRecord
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ImageFileMapper(
    private val downstream: FlowCollector<File?>,
    private val storage: UserImageDataBaseStorage
) : FlowCollector<ImageRecord?> {
    override suspend fun emit(value: ImageRecord?) {
        downstream.emit(value?.let { File(it.path) })
    }
}
