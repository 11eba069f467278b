/*
 * Drives a verification screen. On creation it loads a provider from repository.getDevices() into
 * selectedProvider. Each provider change starts a job that, for SUMSUB, fetches an auth token into
 * accessToken and sets state to CONTENT. Errors in both jobs go through catchByViewModel with
 * errorHandler and the shared state. The verification callbacks end the flow by posting to
 * navigationEvents, whether verification succeeded or failed.
 */
package app.melvizo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.DeviceRepository
import app.di.component2.EventTracker
import app.livedata.EventChannel
import app.livedata.SingleLiveEvent
import app.kyc2.VerificationProvider
import app.livedata.observeChanges
import app.logging.Logger
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kyc.KycVerificationCallback

class MelviZoViewModel(
    val repository: DeviceRepository,
    val errorHandler: ErrorListener,
    val idvConfig: EventTracker
) : BaseViewModel(), KycVerificationCallback {

    val state = MutableLiveData<ContentState>()
    /**
     * Read-only view of state for observers; every write goes through state.
     */
    val uiState: LiveData<ContentState> = state

    val accessToken = MutableLiveData<String>()
    val selectedProvider = MutableLiveData<VerificationProvider>()

    val errorEvents = SingleLiveEvent<String>()
    val navigationEvents = EventChannel()

    init {
        jobs.takeTurns("refreshKycData", viewModelScope) {
            // LOADING stays until the SUMSUB token branch sets CONTENT, so the screen shows
            // progress across both jobs.
            state.value = ContentState.LOADING
            repository.getDevices()
                .catchByViewModel(errorHandler, state)
                .collect {
                    selectedProvider.value = it
                }
        }

        // Runs on every provider change; IXREREX throws inside the job, and only SUMSUB requests a
        // token.
        selectedProvider.observeChanges { provider ->
            jobs.takeTurns("onKycProviderChanged", viewModelScope) {
                when (provider) {
                    VerificationProvider.IXREREX -> error("startIdv: only Sumsub is expected")
                    VerificationProvider.SUMSUB -> {
                        flow { emit(repository.getAuthToken()) }
                            .catchByViewModel(errorHandler, state)
                            .collect {
                                accessToken.value = it
                                state.value = ContentState.CONTENT
                            }
                    }
                }
            }
        }
    }

    override fun onIdvSuccess(status: String) {
        execute(viewModelScope, errorHandler) {
            navigationEvents.value = Unit
        }
    }

    override fun onVerificationFailed(errorMessage: String?, reason: String?) {
        // With no provider loaded yet, or with IXREREX, this throws before it logs or navigates.
        if (!isSumsub()) error("startIdv: only Sumsub is expected")
        Logger.root.log("Sumsub verification failed with message: " + reason)
        navigationEvents.value = Unit

    }

    /**
     * False while selectedProvider is still null, before getDevices has emitted.
     */
    fun isSumsub() = selectedProvider.value == VerificationProvider.SUMSUB
}
