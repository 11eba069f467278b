/*
 * Holds the onboarding repository, an error listener and four one-shot Unit events;
 * NoClickedContinuation, for one, reads the repository and sets noClickedEvent after saving the
 * step.
 */
package cydatia

import app.di.component2.OnboardingRepository
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent

class UsPersonViewModel(
    val repository: OnboardingRepository,
    val prefs: ErrorListener
) : BaseViewModel() {

    val yesClickedEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val skipEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val navigateEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val noClickedEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
}
