/*
 * Takes the KYC intro screen from device data to a started verification. On creation it sets the
 * view state to LOADING and collects the provider from getDevices into kycProvider. Each provider
 * change starts a fetch of either Ixrerex data or a Sumsub auth token; a successful emission
 * stores the result and sets CONTENT, while failures go through catchByViewModel with viewState.
 * Verification outcomes arrive through KycVerificationCallback: success reports the uid and fires
 * the user address event, and failure is only logged.
 */
package kyc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.di.component2.DeviceRepository
import app.di.component2.EventTracker
import app.presentation.error.ErrorListener
import app.livedata.EventChannel
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.flow
import app.livedata.observeChanges
import app.logging.Logger
import app.kyc2.IxrerexData
import app.kyc2.VerificationProvider as KycProvider
import state.ContentState

/**
 * Loads the KYC provider on creation, then fetches either Ixrerex data or a Sumsub token for it.
 */
class KycIntroViewModel(
    val kycRepository: DeviceRepository,
    private val dispatcherProvider: ErrorListener,
    private val configRepository: EventTracker
) : BaseViewModel(), KycVerificationCallback {

    /**
     * Stays null until the IXREREX branch of onKycProviderChanged collects data; the SUMSUB branch
     * never sets it.
     */
    var ixrerexData: IxrerexData? = null

    private val viewState = MutableLiveData<ContentState>()

    val sumsubToken = MutableLiveData<String>()

    private val kycProvider = MutableLiveData<KycProvider?>()

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Fired after onIdvSuccess or skipVerificationDebug finishes its repository call, and exposed
     * to observers as userAddressEvent.
     */
    private val navigateEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    val ixrerexStartEvent: SingleLiveEvent<IxrerexData> = SingleLiveEvent()

    val sumsubStartEvent: SingleLiveEvent<String> = SingleLiveEvent()

    val state: LiveData<ContentState>
        get() = viewState

    val userAddressEvent: LiveData<Unit>
        get() = navigateEvent

    val pendingEvents = EventChannel()

    init {
        isLoading.value = false
        refreshKycData()
        kycProvider.observeChanges(::onKycProviderChanged)
    }

    override fun onIdvSuccess(uid: String) {
        viewModelScope.execute(dispatcherProvider) {
            kycRepository.onIdvFinished(uid)
            // Set only after onIdvFinished returns, so navigation happens after the uid is
            // reported.
            navigateEvent.value = Unit
        }
    }

    override fun onVerificationFailed(errorCode: String?, errorMessage: String?) {
        // Sumsub failures log only the message. Ixrerex codes starting with "G" are not logged,
        // while a null code is logged.
        if (isSumsubProvider()) {
            Logger.root.error("Sumsub verification failed with message: $errorMessage")
        } else if (errorCode?.startsWith("G") != true) {
            Logger.root.error(
                "%s is %s\n%s is %s characters",
                "com.ixrerex.nv.JalratorSDK.EXTRA_ERROR_CODE", errorCode,
                "com.ixrerex.nv.JalratorSDK.EXTRA_ERROR_MESSAGE", errorMessage
            )
        }
    }

    /**
     * Returns false while no provider has loaded, so a failure reported before then takes the
     * Ixrerex logging path.
     */
    fun isSumsubProvider(): Boolean = kycProvider.value == KycProvider.SUMSUB

    private fun onKycProviderChanged(provider: KycProvider?) {
        jobs.launch("onKycProviderChanged", viewModelScope) {
            // A null provider or any other value does nothing, so the view state stays as
            // refreshKycData left it.
            when (provider) {
                KycProvider.IXREREX ->
                    kycRepository.getIxrerexData()
                        .catchByViewModel(dispatcherProvider, viewState)
                        .collect {
                            ixrerexData = it
                            viewState.value = ContentState.CONTENT
                        }

                // The token is read once, inside the flow, so a failed read reaches the catch.
                KycProvider.SUMSUB -> flow { emit(kycRepository.getAuthToken()) }
                    .catchByViewModel(dispatcherProvider, viewState)
                    .collect {
                        sumsubToken.value = it
                        viewState.value = ContentState.CONTENT
                    }

                else -> Unit
            }
        }
    }

    /**
     * Debug path that skips identity verification and then navigates the same way as a successful
     * verification.
     */
    fun skipVerificationDebug() {
        viewModelScope.execute(dispatcherProvider) {
            kycRepository.skipIdv()
            navigateEvent.value = Unit
        }
    }

    private fun refreshKycData() {
        jobs.launch("refreshKycData", viewModelScope) {
            // LOADING is set first and stays until a provider branch sets CONTENT or
            // catchByViewModel handles an error.
            viewState.value = ContentState.LOADING
            kycRepository.getDevices()
                .catchByViewModel(dispatcherProvider, viewState)
                .collect { kycProvider.value = it }
        }
    }
}
