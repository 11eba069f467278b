package app.camera.photo

import androidx.lifecycle.MutableLiveData
import app.applicant.DocumentSide
import app.applicant.PhotoItem
import event.EventWrapper

/**
 * A camera view model that takes document photos. The click handlers of the camera screen reach
 * its streams under these names; each is the same stream as the base's.
 */
abstract class CameraPhotoViewModel(side: DocumentSide?) : CameraViewModel(side) {

    @JvmField
    val takePictureEvent: MutableLiveData<EventWrapper<Any>> = errorEvents

    @JvmField
    val captureEvent: MutableLiveData<EventWrapper<Any>> = actionEvents

    @JvmField
    val isProgressVisible: MutableLiveData<Boolean> = isLoading

    @JvmField
    val isCaptureEnabled: MutableLiveData<Boolean> = isCaptureDone

    @JvmField
    val photoSelectedEvent: MutableLiveData<EventWrapper<PhotoItem>> = photoEvents
}
