/*
 * Handles a yes/no answer. Each choice stores a flag through setNotificationsEnabled, tracks
 * NavigationEvent.Resumed, and then emits a NavDirections on navigationEvent for the view to
 * navigate with.
 */
package feature.tax

import app.analytics.screen.NavigationEvent
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ui.base.BaseViewModel
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import app.di.component2.EventTracker
import app.di.component2.OnboardingRepository
import tech.prirelix.global.R

class PublicFunctionViewModel(
    val repository: OnboardingRepository,
    val dispatcher: ErrorListener,
    val taxStatus: EventTracker
) : BaseViewModel() {

    val navigationEvent = SingleLiveEvent<NavDirections>()

    suspend fun noClicked() {
        repository.setNotificationsEnabled(false)
        taxStatus.trackEvent(NavigationEvent.Resumed)
        // "No" skips ahead to the account purpose screen.
        navigationEvent.value = ActionOnlyNavDirections(R.id.to_accountPurposeFragment)
    }

    suspend fun yesClicked() {
        repository.setNotificationsEnabled(true)
        taxStatus.trackEvent(NavigationEvent.Resumed)
        // "Yes" leads to the politically exposed person screen before account purpose.
        navigationEvent.value = ActionOnlyNavDirections(R.id.to_politicallyExposedPersonFragment)
    }
}
