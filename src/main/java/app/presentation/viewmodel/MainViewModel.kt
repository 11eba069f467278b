/*
 * Exposes main-screen state: on creation it starts a job collecting networkRepository.isEnabled()
 * into internetAvailable, and readDeepLink turns an incoming Uri or Bundle into a deepLinkResult
 * event. Errors from the enabled flow go to the ErrorListener instead of crashing the scope.
 */
package app.presentation.viewmodel

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.FeatureFlagRepository
import app.di.component2.MediaRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import events.Event
import kotlinx.coroutines.flow.catch

class MainViewModel(
    private val networkRepository: FeatureFlagRepository,
    private val deepLinkRepository: MediaRepository,
    private val logger: ErrorListener
) : BaseViewModel() {


    val statusCodes = SingleLiveEvent<Int>()
    val internetAvailable = MutableLiveData<Boolean>()
    val deepLinkResult = SingleLiveEvent<Event?>()
    init {
        jobs.launch("networkState", viewModelScope) {
            networkRepository.isEnabled()
                .catch {
                    logger.handle(it)
                }
                .collect {
                    internetAvailable.value = it
                }
        }
    }

    /**
     * A Uri takes precedence over extras; with neither, the method returns without touching the
     * repository or emitting anything.
     */
    suspend fun readDeepLink(data: Uri?, extras: Bundle?) {
        if (data != null) {
            deepLinkRepository.uploadMedia(data)
        } else if(extras != null)
        {
            deepLinkRepository.restoreMedia(extras)
        } else return
        // Only a non-null result is emitted, and the assignment uses setValue, so this must resume
        // on the main thread.
        deepLinkRepository.getMedia()?.let {
            deepLinkResult.value = it
        }
    }

}
