/*
 * Keeps the call screen's state as LiveData fields and derives display flags from a few inputs.
 * The init block seeds starting values, then wires loading to the controls and busy flags and,
 * together with permissionChecked and cameraPermission, to the denied flag and the hints. A new
 * permissionRequests map starts a coroutine that reads the camera and audio user flags and stores
 * each permission's rejection in permissionStates. The call actions in this package write
 * cameraPermission, supportLinkVisible and permissionStates through the fragment's viewModel.
 */
package callmenu

import android.Manifest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.UserFlagService
import app.livedata.combine2
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.util.getThemeString
import kotlinx.coroutines.flow.first
import tech.prirelix.global.R

class CallViewModel(
    private val repository: UserFlagService,
    private val errorDispatcher: ErrorListener
) : BaseViewModel() {

    val screenState = MutableLiveData<ContentState>()
    val loading = MutableLiveData<Boolean>()
    val retryEvent = MutableLiveData<Unit>()
    val refreshEvent = MutableLiveData<Unit>()
    val backEvent = MutableLiveData<Unit>()
    val closeEvent = MutableLiveData<Unit>()
    val openEvent = MutableLiveData<Unit>()
    val dismissEvent = MutableLiveData<Unit>()
    val errorCode = MutableLiveData<Int>()
    /**
     * Starts false, whereas loading has no value until something sets it.
     */
    val isProcessing = MutableLiveData<Boolean>().apply { value = false }

    val supportLinkVisible =
        MutableLiveData<Boolean>()
    val supportLabel = MutableLiveData<String>()
    val showVideoHint = MutableLiveData<Boolean>()
    val showNoPermissionHint = MutableLiveData<Boolean>()
    val showPermissionHint = MutableLiveData<Boolean>()
    val controlsEnabled = MutableLiveData<Boolean>()
    val busy = MutableLiveData<Boolean>()
    val cameraPermission = MutableLiveData<Boolean>()
    val audioPermission = MutableLiveData<Boolean>()
    val permissionChecked = MutableLiveData<Boolean>()
    val permissionsDenied = MutableLiveData<Boolean>()
    val permissionRequests = MutableLiveData<Map<String, Boolean>>()
    val permissionStates = MutableLiveData<MutableMap<String, Boolean>>()

    init {
        screenState.value = ContentState.CONTENT
        busy.value = false
        // A true value clears the label, false shows the themed support string, and null leaves
        // the label as it was.
        supportLinkVisible.combine2(themeLiveData) { isVisible, theme ->
            when (isVisible) {
                true -> supportLabel.value = ""
                false -> supportLabel.value = theme.getThemeString(R.string.faq_label_wittySupport)
                null -> Unit
            }
        }
        supportLinkVisible.value = false
        cameraPermission.value = true
        permissionChecked.value = false
        // controlsEnabled is always the inverse of loading and busy its copy, so busy = false
        // above holds only until loading changes.
        loading.observeChanges {
            controlsEnabled.value = !it
            busy.value = it
        }
        // permissionsDenied is true only when both values are exactly false; a null in either, as
        // loading has at start, gives false.
        loading.combine2(permissionChecked) { isLoading, isGranted ->
            permissionsDenied.value = isGranted == false && isLoading == false
        }
        // The permission and video hints share one condition, and the no-permission hint uses its
        // opposite. All three stay false while loading is true or null, and while the camera
        // permission is null (a call that failed before publishing has no publisher to read it from).
        loading.combine2(cameraPermission) { isLoading, isGranted ->
            val granted = isGranted as Boolean?
            showPermissionHint.value = isLoading == false && granted == true
            showVideoHint.value = isLoading == false && granted == true
            showNoPermissionHint.value = isLoading == false && granted == false
        }
        permissionRequests.observeChanges { result ->
            execute(viewModelScope, errorDispatcher) {
                // first() suspends until each flag flow emits once, so both flags are read before
                // the map is built.
                val manifestCamera = repository.observeUserFlag(Manifest.permission.CAMERA).first()
                val manifestAudio = repository.observeUserFlag(Manifest.permission.RECORD_AUDIO).first()
                // A disabled flag always counts as rejected; otherwise the requested result decides
                val isCameraRejected = !manifestCamera || result["android.permission.CAMERA"]!!
                val isThisAudioRejected = !manifestAudio || result["android.permission.RECORD_AUDIO"]!!
                // Example: camera flag true with CAMERA=false in result stores CAMERA to false,
                // while an audio flag of false stores RECORD_AUDIO to true whatever result says;
                // result must hold both keys or !! throws inside execute.
                permissionStates.value = mutableMapOf(
                    Manifest.permission.CAMERA to isCameraRejected,
                    Manifest.permission.RECORD_AUDIO to isThisAudioRejected
                )
            }
        }
    }
}
