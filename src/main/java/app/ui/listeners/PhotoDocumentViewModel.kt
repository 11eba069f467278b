package app.ui.listeners

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.applicant.Applicant
import app.applicant.DocumentSide
import app.applicant.PhotoItem
import app.logging.Logger
import app.ui2.BaseViewModel
import com.ixrevan.sns.core.data.model.Document
import event.EventWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The preview step of a document photo: asks the camera (or the scan host) for each side of the
 * document, shows the taken photo with its rotation buttons, asks whether the document has a back
 * side, and hands the photos on once all sides are taken.
 */
abstract class PhotoDocumentViewModel(
    val applicant: Applicant,
    val document: Document,
    val galleryAvailable: Boolean,
    val onlyIdDoc: String?,
    val usePicker: Boolean,
) : BaseViewModel() {

    /** What the camera screen is asked for: the document, the side and how to take it. */
    class PickerRequest(
        val applicant: Applicant,
        val document: Document,
        val side: DocumentSide?,
        val galleryAvailable: Boolean,
        val onlyIdDoc: String?,
        val usePicker: Boolean,
    )

    /** The decoded photo and the rotation it is shown at. */
    class ImageResult(@JvmField val bitmap: Bitmap?, @JvmField val rotation: Int)

    /** The sheet under the photo: its title (with a {docTypes} place), a warning or not, and the accepted types. */
    class PreviewState(
        @JvmField val title: CharSequence,
        @JvmField val isWarning: Boolean,
        @JvmField val text: String?,
        @JvmField val docTypes: List<String>,
    )

    /** True while the taken photo is shown with its accept and retake buttons. */
    val buttonVisibility = MutableLiveData<Boolean>(false)

    /** True while the screen waits (decoding or sending the photos). */
    val actions = MutableLiveData<Boolean>(false)

    val showDoubleSidePrompt = MutableLiveData<EventWrapper<Any>>()
    val pickPhoto = MutableLiveData<EventWrapper<PickerRequest>>()
    val pickSelfie = MutableLiveData<EventWrapper<PickerRequest>>()
    val imageResult = MutableLiveData<ImageResult?>()

    /** True while the shown photo can be rotated. */
    val rotationState = MutableLiveData<Boolean>(false)

    val viewState = MutableLiveData<PreviewState?>()

    /** The warning about the taken photo; null when there is none. */
    @JvmField
    val photoWarning = MutableLiveData<String?>()

    /** The photos taken so far, one a side. */
    protected val photos = mutableListOf<PhotoItem>()

    /** The side asked for next. */
    protected var side: DocumentSide? = DocumentSide.Front

    /** Asks for a photo of the current side. */
    fun pickCurrentSide() {
        pickPhoto.value = EventWrapper(PickerRequest(applicant, document, side, galleryAvailable, onlyIdDoc, usePicker))
    }

    /**
     * The camera's answer. Without a photo (the camera was closed) nothing changes; a photo is
     * decoded and shown with its accept and retake buttons.
     */
    fun onPhotoResult(photo: PhotoItem?) {
        val file = photo?.image ?: return
        photos.removeAll { it.side == photo.side }
        photos += photo
        actions.value = true
        viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    decodeBitmap(this@PhotoDocumentViewModel, file.absolutePath, 1920, 1920)
                } catch (e: Exception) {
                    reportError(this@PhotoDocumentViewModel, "Can't decode image", e)
                    null
                }
            }
            imageResult.value = ImageResult(bitmap, 0)
            actions.value = false
            buttonVisibility.value = true
            rotationState.value = bitmap != null
        }
    }

    /** The shown photo is accepted: after the front side the user is asked about a back side, else the photos go on. */
    fun onPhotoAccepted() {
        if (photos.lastOrNull()?.side == DocumentSide.Front) {
            showDoubleSidePrompt.value = EventWrapper(Any())
        } else {
            onPhotosTaken(photos.toList())
        }
    }

    /** Yes asks for the back side; no ends the photos with the front side alone. */
    fun onDoubleSideAnswer(hasBackSide: Boolean) {
        if (hasBackSide) {
            side = DocumentSide.Back
            pickCurrentSide()
        } else {
            onPhotosTaken(photos.toList())
        }
    }

    /** The warning sheet was closed, or retake tapped: the shown photo is dropped and taken again. */
    fun onWarningClosed() {
        photoWarning.value = null
        photos.removeAll { it.side == side }
        buttonVisibility.value = false
        pickCurrentSide()
    }

    /** The user keeps the warned photo: the warning goes, the photo stays. */
    fun onWarningAccepted() {
        photoWarning.value = null
    }

    /** Every side is taken; the screen sends the photos on. */
    protected abstract fun onPhotosTaken(photos: List<PhotoItem>)

    companion object {

        /** Decodes the image at the path scaled down by powers of two to fit the bounds. */
        fun decodeBitmap(viewModel: PhotoDocumentViewModel, path: String, maxWidth: Int, maxHeight: Int): Bitmap {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            var sampleSize = 1
            while (bounds.outWidth / (sampleSize * 2) >= maxWidth || bounds.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            return BitmapFactory.decodeFile(path, options)
                ?: throw IllegalArgumentException("Can't decode ${viewModel.document.type} image $path")
        }

        /** Logs the failure; the screen goes on without the image. */
        fun reportError(viewModel: PhotoDocumentViewModel, message: String, error: Exception) {
            Logger.root.e(error, "$message (${viewModel.document.type})")
        }
    }
}
