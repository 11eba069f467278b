package app.camera.photo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.applicant.Applicant
import app.applicant.DocumentSide
import app.applicant.DocumentType
import app.applicant.LogLevel
import app.applicant.PhotoItem
import com.google.gson.Gson
import event.EventWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kyc.verification.ApplicantRepository
import kyc.verification.ConfigUseCase
import kyc.verification.SendLogUseCase
import links.LinkFormatter

/**
 * The camera screens that photograph a document of the applicant (document pages, selfie with
 * the document): keeps the taken or picked photo as a file and returns it to the preview screen.
 */
abstract class PhotoViewModel internal constructor(
    val applicant: Applicant,
    val documentType: DocumentType,
    val onlyIdDoc: String?,
    side: DocumentSide?,
    internal val repository: ApplicantRepository,
    internal val sendLogUseCase: SendLogUseCase,
    internal val configUseCase: ConfigUseCase,
    val gson: Gson,
) : CameraPhotoViewModel(side) {

    /** Asks the screen to open the gallery picker. */
    @JvmField
    val events = MutableLiveData<EventWrapper<Any>>()

    fun onGalleryButtonClick() {
        events.value = EventWrapper(Any())
    }

    /**
     * The help sheet's texts for the document side, most specific key first: with the only
     * allowed document type, for the step, then the defaults.
     */
    override fun createViewState(context: Context): ViewState {
        val scene = if (side == DocumentSide.Back) "scan_backSide" else "scan_frontSide"
        fun text(part: String): String = LinkFormatter.resolveString(
            context,
            onlyIdDoc?.let { String.format("sns_step_%s_%s_%s::%s", documentType.value, scene, part, it) },
            String.format("sns_step_%s_%s_%s", documentType.value, scene, part),
            String.format("sns_step_%s_%s_%s", "defaults", scene, part),
        )
        return ViewState.BriefDetailsState(text("title"), text("brief"), text("details"))
    }

    /** Keeps the taken bytes as a photo file and returns it; a failure lets the user shoot again. */
    override fun processPhoto(bytes: ByteArray) {
        viewModelScope.launch {
            try {
                val file = withContext(Dispatchers.IO) {
                    repository.newPhotoFile(documentType.value).apply { writeBytes(bytes) }
                }
                photoEvents.value = EventWrapper(PhotoItem(file, file, side))
            } catch (e: Exception) {
                isLoading.value = false
                cameraState.value = CameraState.Error(e)
                sendLog(e, "An error while saving a photo...")
            }
        }
    }

    /** Reports the failure to the SDK server's log; the report finishes even if the screen closes. */
    fun sendLog(error: Exception, message: String) {
        viewModelScope.launch {
            withContext(NonCancellable) {
                sendLogUseCase.run(SendLogUseCase.LogRequest(LogLevel.Error, error, message))
            }
        }
    }
}
