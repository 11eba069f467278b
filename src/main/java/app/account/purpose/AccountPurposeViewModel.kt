package app.account.purpose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.screen.NavigationEvent
import app.di.component2.EventTracker
import app.di.component2.OnboardingRepository
import app.livedata.SingleLiveEvent
import app.onboarding.AddressInfo
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState

/**
 * Account purpose step of the onboarding: the chosen purpose is saved, then the screen moves on.
 */
class AccountPurposeViewModel(
    val repository: OnboardingRepository,
    val dispatcher: ErrorListener,
    val eventTracker: EventTracker
) : BaseViewModel() {

    val uiState = MutableLiveData<ContentState>()
    val uiEvent = SingleLiveEvent<Unit>()

    fun setAccountDetails(addressInfo: AddressInfo) {
        viewModelScope.execute(dispatcher) {
            repository.saveConsent(addressInfo)
            eventTracker.trackEvent(NavigationEvent.Resumed)
            // Set only after saveConsent returns, so the screen moves on only once the purpose
            // has been saved.
            uiEvent.value = Unit
        }
    }
}
