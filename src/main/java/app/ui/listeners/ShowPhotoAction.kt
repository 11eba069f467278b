/*
 * Decodes a photo item's file off the main thread into a bitmap with a rotation angle, choosing
 * the decoder by MIME type, and publishes the result through the view model's state holders. PDFs
 * and images that fail to decode get rotation 0, while decoded images get a face-based angle
 * scaled to a multiple of 90. A missing file or an unknown type publishes null. The loading and
 * ready flags are updated afterwards in every case.
 */
package app.ui.listeners

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.biometric.z_2
import app.applicant.PhotoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowPhotoAction(
    private val viewModel: PhotoDocumentViewModel,
    private val photoItem: PhotoItem
) {
    suspend fun run() {
        var photoRotated = false
        val file = photoItem.file
        // The MIME type comes only from the file's extension, not its contents, so a file with no
        // extension yields null.
        val mimeType = file
            ?.let { MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(it).toString()) }
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }

        val imageResult = viewModel.imageResult
        when {
            file == null || mimeType == null -> null
            mimeType == "application/pdf" -> {
                val bitmap = withContext(Dispatchers.IO) { DecodePdfCoroutine(file, viewModel).run() }
                PhotoDocumentViewModel.ImageResult(
                    bitmap = bitmap,
                    rotation = 0
                )
            }
            mimeType.startsWith("image") -> {
                val bitmap = withContext(Dispatchers.IO) {
                    DecodeImageCoroutine(file, viewModel).run()
                }
                if (bitmap != null) {
                    photoRotated = true
                    val rotation = viewModel.faceDetector.detectFaceRotation(bitmap)
                    val result = z_2.k(rotation / 90.0f)
                    val angle = result * 90
                    we0.a_2.a.a("Face rotation: $rotation $angle")

                    PhotoDocumentViewModel.ImageResult(
                        bitmap = bitmap,
                        rotation = angle
                    )
                }
                else PhotoDocumentViewModel.ImageResult(
                    bitmap = bitmap,
                    rotation = 0
                )
            }
            else -> null
        }.let {imageResult.value = it }

        viewModel.pendingPhoto.value = null
        viewModel.loading.value = false
        viewModel.photoReady.value = true

        // faceRotated is true whenever an image decoded to a bitmap, even if the resulting angle
        // is 0.
        viewModel.faceRotated.value = photoRotated
    }
}
