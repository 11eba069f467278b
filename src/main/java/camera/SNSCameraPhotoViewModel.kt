/*
 * Uploads each captured camera frame and hands the result to the screen as a one-shot photo event,
 * building on the loading and capture flags of the base camera view model. The base onPictureTaken
 * runs first to raise the loading flag. A coroutine then either rejects empty bytes or uploads
 * them through the repository's uploader and posts a PhotoItem on photoEvents. Both failure paths
 * clear loading, mark the capture done and send an error log to the reporter.
 */
package camera

import androidx.lifecycle.viewModelScope
import app.applicant.Applicant
import app.applicant.DocumentSide
import app.applicant.DocumentType
import app.applicant.LogLevel
import app.applicant.PhotoItem
import base.EventLiveData
import event.EventWrapper
import com.google.gson.Gson
import domain.ApplicantRepositoryPlaceholder
import kyc.verification.ConfigUseCase
import kyc.verification.SendLogUseCase
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import java.util.UUID

abstract class SNSCameraPhotoViewModel(
    applicant: Applicant,
    docType: DocumentType,
    idDocType: String?,
    side: DocumentSide?,
    val storage: ApplicantRepositoryPlaceholder,
    val reporter: SendLogUseCase,
    config: ConfigUseCase,
    gson: Gson
) : SNSCameraViewModel(applicant, docType, idDocType, side, config, gson) {

    val events = EventLiveData<EventWrapper<Any>>()

    override fun onPictureTaken(bytes: ByteArray) {
        super.onPictureTaken(bytes)

        Logger.root.i("Picture is taken")

        // The flags are written with value, so this relies on viewModelScope running on the main
        // thread.
        viewModelScope.launch {
            if (bytes.isEmpty()) {
                isLoading.value = false
                isCaptureDone.value = true

                // NonCancellable lets the error report finish even if the view model is cleared
                // while it runs.
                withContext(NonCancellable) {
                    reporter.execute(
                        SendLogUseCase.LogRequest(
                            LogLevel.Error,
                            IllegalArgumentException("An image byte arrays is empty...")
                        )
                    )
                }
                return@launch
            }

            try {
                // Each shot gets a new random name of the form <uuid>.jpg.
                val extension: String? = UUID.randomUUID().toString() + ".jpg"

                val file = storage.uploader.upload(extension ?: UUID.randomUUID().toString() + ".jpg", bytes)

                // The uploaded result fills both remote and file, and postValue delivers the event
                // through the main thread.
                photoEvents.postValue(
                    EventWrapper(
                        PhotoItem(
                            remote = file,
                            file = file,
                            side = side
                        )
                    )
                )
            } catch (e: Exception) {
                isLoading.value = false
                isCaptureDone.value = true

                withContext(NonCancellable) {
                    reporter.execute(SendLogUseCase.LogRequest(LogLevel.Error, e, message = "An error while saving a photo..."))
                }

                Logger.root.e(e, "An error while saving a photo...")
            }
        }
    }

    fun sendLog(error: Exception, message: String) {
        viewModelScope.launch {
            reporter.run(SendLogUseCase.LogRequest(LogLevel.Error, error, message = message))
        }
    }
}
