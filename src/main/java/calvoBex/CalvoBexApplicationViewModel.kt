/*
 * Drives the landing screen shown while a customer application is processed. On creation it
 * records a resume event and loads the account type paired with onboarding status updates. Each
 * status chooses between the manual-review texts and the general progress texts through
 * reviewReady. A rejected or cancelled status shuts the app down through the lifecycle service and
 * forwards app config values as one-off status events, and a pending-ownership status fires a
 * separate review event. LandingPageWaitFragment observes both of these events to navigate.
 */
package calvoBex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.screen.ResultAction
import app.di.component2.AccountRepository
import app.di.component2.AppLifecycleService
import app.di.component2.EventTracker
import app.di.component2.SettingsSnapshot
import app.livedata.EventChannel
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.onboarding.CustomerCreationStatus
import onboarding.OnboardingStatus
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.util.getThemeString
import feature.main.dashboard.LandingMainViewModel
import tech.prirelix.global.R
import util2.zip

internal class CalvoBexApplicationViewModel(
    private val statusRepository: AppLifecycleService,
    private val dataRepository: AccountRepository,
    private val errorListener: ErrorListener,
    settings: SettingsSnapshot,
    eventTracker: EventTracker
) : LandingMainViewModel(settings) {
    /**
     * One-off statuses the screen navigates on; it is only filled on the rejected or cancelled
     * path.
     */
    val statusEvents = SingleLiveEvent<OnboardingStatus>()
    val reviewEvents = EventChannel()
    /**
     * Chooses the text set in the theme combiner. It holds no value until the first status is
     * processed, and only BACKGROUND_CHECK and REVIEW_NEEDED set it to true.
     */
    private val reviewReady = MutableLiveData<Boolean>()

    init {
        eventTracker.trackEvent(ResultAction.Resume)
        combine2(themeLiveData, reviewReady) { theme, ready ->
            icon.value = theme.getDrawable(R.drawable.image_landing_application_progress)
            if (ready) {
                title.value = theme.getThemeString(R.string.onboarding_label_manualReviewHeader_v2)
                subtitle.value = theme.getThemeString(R.string.onboarding_label_manualReviewTitle)
                actionText.value = theme.getThemeString(R.string.onboarding_label_manualReviewDuration)
                hintText.value = theme.getThemeString(R.string.onboarding_label_manualReviewNotification)
            } else {
                title.value = theme.getThemeString(R.string.landing_label_reviewAppTitle)
                subtitle.value = theme.getThemeString(R.string.landing_label_reviewAppDescription)
                actionText.value = theme.getThemeString(R.string.landing_label_progressEta)
                hintText.value = theme.getThemeString(R.string.landing_label_progressNotification)
            }
        }
        jobs.launch("getLandingData", viewModelScope) {
            // The screen shows LOADING before the request and CONTENT after each collected pair,
            // while catchByViewModel routes failures to errorListener and contentState.
            contentState.value = ContentState.LOADING
            dataRepository.getAccountType().zip(statusRepository.observeUpdateInfo()).catchByViewModel(
                errorListener,
                contentState
            )
                .collect { (accountLimit, onboardingMessage) ->
                    user.value = accountLimit
                    // The status is processed before CONTENT is set, so texts and events are
                    // already updated when the content appears.
                    processCustomerCreationStatus(onboardingMessage)
                    contentState.value = ContentState.CONTENT
                }
        }
    }

    private suspend fun processCustomerCreationStatus(status: CustomerCreationStatus) {
        when (status) {
            CustomerCreationStatus.REJECTED, CustomerCreationStatus.CANCELED -> {
                statusRepository.shutdownApp()
                jobs.launch(errorListener, viewModelScope) {
                    statusRepository.observeAppConfig()
                        .collect(statusEvents::setValue)
                }
                reviewReady.value = false
            }

            CustomerCreationStatus.BACKGROUND_CHECK,
            CustomerCreationStatus.REVIEW_NEEDED -> reviewReady.value = true

            CustomerCreationStatus.PENDING_OWNERSHIP -> {
                // The fragment turns this event into navigation to the toUnderage destination.
                reviewEvents.value = Unit
                reviewReady.value = false
            }

            else -> reviewReady.value = false
        }
    }
}
