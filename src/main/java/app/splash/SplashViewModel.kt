/*
 * Decides where the app goes after the splash screen and reports each outcome through its own
 * SingleLiveEvent. Creating the model starts an upload of pending tracked events. readDeepLink is
 * the entry point: it stores any incoming link and then picks the biometric path, the lock
 * fallback or normal startup.
 */
package app.splash

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.di.component2.AppLifecycleService
import app.di.component2.AuthService
import app.di.component2.EventTracker
import app.di.component2.MediaRepository
import app.di.component2.SessionLockService
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import events.Event
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import onboarding.OnboardingStatus

class SplashViewModel(
    private val authRepository: AuthService,
    private val appStateRepository: AppLifecycleService,
    private val deepLinkRepository: MediaRepository,
    private val userRepository: SessionLockService,
    private val startupRepository: EventTracker,
    errorListener: ErrorListener
) : BaseViewModel() {

    val openingStateEvent = SingleLiveEvent<OnboardingStatus>()
    val passcodeRequiredEvent = SingleLiveEvent<Unit>()
    val telbeRoEvent = SingleLiveEvent<Unit>()
    val authRequiredEvent = SingleLiveEvent<Unit>()
    val deepLinkEvent = SingleLiveEvent<Event>()

    val deepLinkAuthorisedEvent = SingleLiveEvent<Unit>()
    val deepLinkFallbackEvent = SingleLiveEvent<Unit>()

    init {
        viewModelScope.execute(errorHandler = errorListener) {
            startupRepository.uploadPendingEvents()
        }
    }

    private suspend fun proceedOpeningApp() {
        // Takes only the first emitted status, so later config changes do not re-run this
        // decision.
        val status = appStateRepository.observeAppConfig().first()

        // The branch order matters: a logged-out user is sent to auth even when the status is
        // USER_CLOSED. A closed customer is never asked for a passcode.
        when {
            isNotAuthorised() -> authRequiredEvent.postValue(Unit)

            status == OnboardingStatus.USER_CLOSED -> telbeRoEvent.postValue(Unit)

            isPasscodeRequired(status) ->
                passcodeRequiredEvent.postValue(Unit)

            else -> {
                openingStateEvent.postValue(status)
                // Only a FINISHED status opens the stored link; every other status posts just the
                // stage.
                if (status == OnboardingStatus.FINISHED) openDeepLink()
            }
        }
    }

    private suspend fun saveDeepLinks(data: Uri?, extras: Bundle?) {
        when {
            // A URI takes precedence over extras. When both are null, nothing is stored.
            data != null -> deepLinkRepository.uploadMedia(data)
            extras != null -> deepLinkRepository.restoreMedia(extras)
        }
    }

    /**
     * Deep link decision tree:
     * 1. Biometric allowed? → fire deepLinkAuthorisedEvent
     * 2. Session locked?    → fire deepLinkFallbackEvent
     * 3. Otherwise          → proceedOpeningApp()
     */
    fun readDeepLink(data: Uri?, extras: Bundle?) {
        viewModelScope.launch {
            saveDeepLinks(data, extras)

            // Either early return skips proceedOpeningApp entirely, including its deep link event.
            if (userRepository.isBiometricAllowed()) {
                deepLinkAuthorisedEvent.postValue(Unit)
                return@launch
            }

            if (userRepository.isLocked()) {
                deepLinkFallbackEvent.postValue(Unit)
                return@launch
            }

            proceedOpeningApp()
        }
    }

    private suspend fun openDeepLink() {
        // A null result from getMedia posts no event.
        deepLinkRepository.getMedia()?.let { deepLinkEvent.postValue(it) }
    }

    private suspend fun isNotAuthorised() =
        !authRepository.observeLoggedIn().first()

    /**
     * True only when biometrics are off and the status reports started.
     */
    private suspend fun isPasscodeRequired(status: OnboardingStatus) =
        !authRepository.observeBiometricEnabled().first() && status.isStarted()
}
