/*
 * Loads the profile under review, shows its name and birth date, and lets the user confirm or deny
 * them. The init block collects the repository's review flow into the LiveData fields. confirmInfo
 * later reads those same fields back for analytics. Each action runs in viewModelScope with the
 * error listener and ends by emitting a one-shot event the screen reacts to.
 */
package app.review.name

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.analytics.screen.RegistrationEvent
import app.analytics.screen.ScreenAction
import app.di.component2.EventTracker
import app.di.component2.OnboardingRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import format.DateFormatter
import tech.prirelix.global.R

class ReviewNameViewModel(
    val dispatcher: ErrorListener,
    val repository: OnboardingRepository,
    val sessionStore: EventTracker,
    val dateFormatter: DateFormatter
) : BaseViewModel() {

    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val birthDate = MutableLiveData<String>()
    val missingInfo = MutableLiveData<Boolean>()
    val viewState = MutableLiveData<ContentState>()

    val navigationEvent = SingleLiveEvent<NavDirections>()
    val denyEvent = SingleLiveEvent<Unit>()

    init {
        jobs.launch("prospectInfo", viewModelScope) {
            viewState.value = ContentState.LOADING
            repository.getProfileReview().catchByViewModel(dispatcher, viewState).collect {
                // If any of the three values is absent, only missingInfo is raised and the fields
                // stay unset. viewState then stays LOADING until the flow finishes.
                if (it.birthDate == null || it.firstName == null || it.lastName == null) {
                    missingInfo.value = true
                } else {
                    firstName.value = it.firstName
                    lastName.value = it.lastName
                    // The birth date is turned into a Calendar and then epoch millis, which
                    // formatDayMonthYear renders as display text.
                    birthDate.value = it.birthDate.toCalendar().timeInMillis.let(
                        dateFormatter::formatDayMonthYear
                    )
                    viewState.value = ContentState.CONTENT
                }
            }
            // Runs once collect returns, meaning after the flow completes. This also covers the
            // missing-info path.
            viewState.value = ContentState.CONTENT
        }
    }

    fun confirmInfo() {
        viewModelScope.execute(dispatcher) {
            repository.finishOnboarding()
            sessionStore.trackEvent(ScreenAction.Submit)
            sessionStore.trackEvent(
                RegistrationEvent.PersonalDetailsEntered(
                    firstName.value,
                    lastName.value,
                    birthDate.value
                )
            )
            // Set last, so navigation fires only if finishing onboarding and both tracking calls
            // returned without throwing.
            navigationEvent.value = ActionOnlyNavDirections(R.id.toSplashScreen)
        }
    }

    fun denyInfo() {
        viewModelScope.execute(dispatcher) {
            denyEvent.value = Unit
        }
    }

    fun goNoNameNext() {
        viewModelScope.execute(dispatcher) {
            // Resumes onboarding instead of finishing it, and sends no personal-details event.
            repository.resumeOnboarding()
            sessionStore.trackEvent(ScreenAction.Submit)
            navigationEvent.value = ActionOnlyNavDirections(R.id.toSplashScreen)
        }
    }
}
