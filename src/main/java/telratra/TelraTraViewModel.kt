/*
 * Tracks the front and back of a student verification document. The picked URIs in frontUri and
 * backUri drive each side's label, its preview image and the canSubmit flag. pickerState selects
 * which side a pick fills, and the picked-URI handler reads it and clears it. Theme changes put a
 * prompt string on any side not yet picked. onCompleteClicked uploads both sides and then either
 * fires submitEvent or posts a size error.
 */
package telratra

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.di.component2.EducationRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.livedata.observeChanges
import app.model2.VerificationType
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.ThemeUtils
import app.util3.UriResolver
import java.util.Locale
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.FileSizeExceededException

class TelraTraViewModel(
    val uriResolver: UriResolver,
    val documentUploader: EducationRepository,
    val themeProvider: ErrorListener
) : BaseViewModel() {

    val frontUri = MutableLiveData<Uri>()
    val backUri = MutableLiveData<Uri>()
    val openCameraEvent = SingleLiveEvent<Unit>()
    val openFileEvent = SingleLiveEvent<Unit>()
    val submitEvent = SingleLiveEvent<Unit>()
    val errorMessage = SingleLiveEvent<String>()
    val canSubmit = MutableLiveData<Boolean>()

    // Side of the card the next picked document belongs to; null when nothing is being picked
    var pickerState: PickerState? = null

    val frontPreviewUri = MutableLiveData<Uri>()
    val frontLabel = MutableLiveData<String>()

    val backPreviewUri = MutableLiveData<Uri>()
    val backLabel = MutableLiveData<String>()

    init {
        // canSubmit becomes true only while both front and back hold a non-null URI.
        frontUri.combine2(backUri) { front, back ->
            canSubmit.value = (front != null && back != null)
        }
        frontUri.observeChanges {
            frontLabel.value = uriResolver.getFileName(it)
            // For example, an extension of "PDF" lowercases to "pdf", so the preview shows the
            // bundled PDF drawable instead of the file. A null extension fails the comparison and
            // keeps the URI itself.
            frontPreviewUri.value = if (uriResolver.getFileExtension(it)?.lowercase(Locale.getDefault()) == "pdf")
                uriResolver.getResourceUri(R.drawable.card_image_pdf)
            else it
        }
        backUri.observeChanges {
            backLabel.value = uriResolver.getFileName(it)
            backPreviewUri.value = if (uriResolver.getFileExtension(it)?.lowercase(Locale.getDefault()) == "pdf")
                uriResolver.getResourceUri(R.drawable.card_image_pdf)
            else it
        }

        // Only sides with no URI get the prompt, so a theme change never overwrites a file name
        // already shown.
        super.themeLiveData.observeChanges { theme ->
            if (frontUri.value == null)
                frontLabel.value = ThemeUtils.getThemeString(theme, R.string.card_label_takePhotoOrFile)
            if (backUri.value == null)
                backLabel.value = ThemeUtils.getThemeString(theme, R.string.card_label_takePhotoOrFile)
        }
    }

    /**
     * The front uploads before the back. A FileSizeExceededException skips the remaining upload,
     * sets errorMessage (null without a theme), and submitEvent does not fire. Any other exception
     * propagates without submitEvent.
     */
    suspend fun onCompleteClicked() {
        try {
            // The !! throws NullPointerException when a side was never picked, which is the same
            // condition that keeps canSubmit false.
            documentUploader.attachDocument(frontUri.value!!, VerificationType.STUDENT_VERIFICATION)
            documentUploader.attachDocument(backUri.value!!, VerificationType.STUDENT_VERIFICATION)
        } catch (e: FileSizeExceededException) {
            errorMessage.value = themeLiveData.value?.let {
                ThemeUtils.getThemeString(it, R.string.card_label_pickerMaxSize)
            }
            return
        }
        submitEvent.value = Unit
    }
}
