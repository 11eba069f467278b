package app.camera.photo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.applicant.DocumentSide
import app.applicant.PhotoItem
import com.otaliastudios.cameraview.controls.Flash
import event.EventWrapper

/**
 * Base of the camera screens' view models: the camera's state, the capture flow (shutter, taken
 * bytes, processed photo) and the texts of the help sheet.
 */
abstract class CameraViewModel(val side: DocumentSide?) : ViewModel() {

    val cameraState = MutableLiveData<CameraState>(CameraState.Preview)

    /** True asks the screen to open the camera. */
    val isCameraStarting = MutableLiveData<Boolean>()

    /** True asks the screen to take a picture; false while a taken picture is processed. */
    val isCaptureDone = MutableLiveData<Boolean>()

    /** The bytes of the last taken picture, handed back for processing. */
    val pictureResult = MutableLiveData<ByteArray?>()

    /** The screen starts passing preview frames to its frame handler. */
    val actionEvents = MutableLiveData<EventWrapper<Any>>()

    /** The screen stops passing preview frames. */
    val navigationEvents = MutableLiveData<EventWrapper<Any>>()

    /** The screen's camera takes a picture. */
    val errorEvents = MutableLiveData<EventWrapper<Any>>()

    /** The photo the screen returns to its caller; one without files closes it without a photo. */
    val photoEvents = MutableLiveData<EventWrapper<PhotoItem>>()

    val viewState = MutableLiveData<ViewState>()

    val isLoading = MutableLiveData<Boolean>(false)

    @JvmField
    val flashMode = MutableLiveData<Flash>(Flash.OFF)

    /** Fills the help sheet's texts and opens the camera. */
    fun attach(context: Context) {
        viewState.value = createViewState(context)
        isCameraStarting.value = true
        actionEvents.value = EventWrapper(Any())
    }

    open fun createViewState(context: Context): ViewState = ViewState.EmptyState

    fun onCloseButtonClick() {
        navigationEvents.value = EventWrapper(Any())
        photoEvents.value = EventWrapper(PhotoItem())
    }

    fun onCaptureButtonClick() {
        cameraState.value = CameraState.Capture
        isLoading.value = true
        isCaptureDone.value = false
        errorEvents.value = EventWrapper(Any())
    }

    /** Switches the torch on, or off when it is on. */
    fun onFlashButtonClick() {
        flashMode.value = if (flashMode.value == Flash.TORCH) Flash.OFF else Flash.TORCH
    }

    /** The camera delivered the taken picture; an empty one is a failed capture. */
    fun onPictureTaken(data: ByteArray) {
        isCaptureDone.value = false
        if (data.isEmpty()) {
            isLoading.value = false
            cameraState.value = CameraState.CaptureError(IllegalArgumentException("An image byte array is empty"))
            return
        }
        cameraState.value = CameraState.PhotoPreview
        pictureResult.value = data
    }

    /** Turns the taken bytes into the photo item posted on [photoEvents]. */
    abstract fun processPhoto(bytes: ByteArray)

    /** The texts of the camera screen's help sheet. */
    sealed class ViewState {

        object EmptyState : ViewState()

        /** The instruction screen shown before the camera (title, subtitle and the text). */
        class IntroState(
            @JvmField val title: String,
            @JvmField val subtitle: String,
            @JvmField val text: String,
        ) : ViewState()

        /** The collapsed title, the brief line and the expanded details of the help sheet. */
        class BriefDetailsState(
            @JvmField val title: CharSequence,
            @JvmField val subtitle: CharSequence,
            @JvmField val details: CharSequence,
        ) : ViewState()
    }
}
