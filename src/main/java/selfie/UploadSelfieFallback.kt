package selfie

import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Uploads the recorded video with its phrase, then finishes the step. */
class UploadSelfieFallback(
    private val viewModel: ContentViewModel,
    private val file: File
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.uploadFallback(file, viewModel.phrase.orEmpty())
        viewModel.isLoading.value = false
        viewModel.finish(true)
    }
}
