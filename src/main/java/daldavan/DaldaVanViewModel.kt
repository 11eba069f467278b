/*
 * Holds the waiting screen's state and watches the onboarding status stream from the moment it is
 * created. Each status becomes either a navigation event or the retry flag. The countdown and
 * logout steps live in StartTimerCoroutine and LogoutLauncher, which write to this model's
 * LiveData fields.
 */
package daldavan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AppLifecycleService
import app.di.component2.AuthService
import app.onboarding.OnboardingStatus
import app.presentation.error.ErrorListener
import timer.CountdownTimer
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import state.ContentState

class DaldaVanViewModel(
    val statusRepository: AppLifecycleService,
    val logoutRepository: AuthService,
    val timer: CountdownTimer,
    val errorHandler: ErrorListener
) : BaseViewModel() {

    /**
     * Both fields are written by StartTimerCoroutine: the countdown label, and whether the status
     * check is allowed, which starts true.
     */
    val timerText = MutableLiveData<String>()
    val checkStatusEnabled = MutableLiveData<Boolean>()

    val state = MutableLiveData<ContentState>()
    val retryVisible = MutableLiveData<Boolean>()
    val navigateToRejected = SingleLiveEvent<Unit>()
    val navigateToApproved = SingleLiveEvent<Unit>()
    val navigateToSplash = SingleLiveEvent<Unit>()
    val navigateToUnderage = SingleLiveEvent<Unit>()

    init {
        checkStatusEnabled.value = true
        // The watch runs in viewModelScope, so it ends when the view model is cleared. Stream
        // errors go to catchByViewModel together with the content state.
        jobs.launch("data", viewModelScope) {
            state.value = ContentState.CONTENT
            statusRepository.observeUpdateInfo()
                .catchByViewModel(errorHandler, state)
                .collect {
                    when (it) {
                        // REJECTED and APPROVED first call shutdownApp on the status repository
                        // and only then raise their navigation event.
                        OnboardingStatus.REJECTED -> {
                            statusRepository.shutdownApp()
                            navigateToRejected.value = Unit
                        }
                        OnboardingStatus.APPROVED -> {
                            statusRepository.shutdownApp()
                            navigateToApproved.value = Unit
                        }
                        // APPLIED, PASSWORD_NEEDED and VERIFICATIONS_NEEDED all just set the retry
                        // flag; any unlisted status changes nothing.
                        OnboardingStatus.APPLIED,
                        OnboardingStatus.PASSWORD_NEEDED -> retryVisible.value = true
                        OnboardingStatus.UNDERAGE -> navigateToUnderage.value = Unit
                        OnboardingStatus.VERIFICATIONS_NEEDED -> retryVisible.value = true
                        else -> Unit
                    }
                }
        }
    }

    /** Runs the countdown during which the status check stays disabled. */
    suspend fun awaitApproval() {
        StartTimerCoroutine(this)()
    }

    companion object {
        // seconds until the status can be checked again
        const val RETRY_DELAY = 300
    }

}
