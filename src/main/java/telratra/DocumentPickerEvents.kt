/*
 * Groups three Unit SingleLiveEvent signals for the camera, file and submit choices with a
 * MutableLiveData for toast text.
 */
package telratra

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel

class DocumentPickerEvents : BaseViewModel() {

    val openCameraEvent = SingleLiveEvent<Unit>()
    val openFileEvent = SingleLiveEvent<Unit>()
    val submitEvent = SingleLiveEvent<Unit>()

    /**
     * Unlike the event fields, a MutableLiveData keeps its last value for new observers.
     */
    val toastMessage = MutableLiveData<String>()
}
