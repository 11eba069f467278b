/*
 * Tracks the flag for one requested permission at a time and merges the rationale, granted and
 * denied inputs into permissionResult, a Pair of whether to show a rationale and whether access is
 * effectively granted. Setting permissionRequest restarts collection from the service into
 * permissionGranted, and handlePermissionResults clears the stored flag for the current request.
 */
package app.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.UserFlagService
import app.livedata.combine
import app.ui.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PermissionViewModel(
    private val permissionRepository: UserFlagService
) : BaseViewModel() {

    val permissionRequest = MutableLiveData<String>()

    val permissionGranted = MutableLiveData<Boolean>()
    val permissionRationale = MutableLiveData<Boolean>()
    val permissionDenied = MutableLiveData<Boolean>()
    val permissionResult = MutableLiveData<Pair<Boolean, Boolean>>()

    private var permissionJob: Job? = null

    init {

        // Each requested permission starts another collection and cancels the earlier one,
        // so only the current permission writes permissionGranted.
        permissionRequest.observeForever {
            permissionJob?.cancel()
            permissionJob = viewModelScope.launch { observePermission(it) }
        }

        // Rationale true gives (true, false) whatever the others hold; otherwise granted true with
        // denied false gives (false, true), and any denial gives (false, false).
        combine(
            permissionRationale,
            permissionGranted,
            permissionDenied
        ) { rationale, granted, denied ->

            if (rationale) {
                permissionResult.value = Pair(rationale, false)
            } else {
                permissionResult.value = Pair(false, !denied && granted)
            }
        }

    }

    private suspend fun observePermission(permission: String) {
        // collect suspends for as long as the flow stays active, so the job ends only when the
        // flow completes or the next request cancels it.
        permissionRepository.observeUserFlag(permission).collect {
            permissionGranted.value = it
        }
    }
    /**
     * With no permission requested yet, nothing is cleared.
     */
    suspend fun handlePermissionResults() {
        permissionRequest.value?.let { permissionRepository.clearUserFlag(it) }
    }

}
