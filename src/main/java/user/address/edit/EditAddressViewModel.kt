/*
 * Holds the edit-address screen's state: its title, the current address and one-shot events for
 * moving on and for finishing. It also keeps the repository, error listener, shared form state and
 * event tracker it works with. On creation it attaches observers to the theme LiveData and to the
 * address LiveData.
 */
package user.address.edit

import androidx.lifecycle.MutableLiveData
import app.camera.photo.MultiEventObserver
import app.camera.photo.TaggedObserver
import app.di.component2.EventTracker
import app.di.component2.OnboardingRepository
import app.livedata.SingleLiveEvent
import app.presentation.AddressFormState
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import questionnaire.ThemeObserver
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.user.Address

class EditAddressViewModel(
    repository: OnboardingRepository,
    analytics: ErrorListener,
    addressStore: AddressFormState,
    navigator: EventTracker
) : BaseViewModel() {

    /**
     * Defaults to the manual address entry title; it is a var, so it can be replaced after
     * construction.
     */
    var titleResId: Int = R.string.onboarding_label_enterAddressManually
    val goNextEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()
    val doneEvent: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()
    val address: MutableLiveData<Address?> = MutableLiveData<Address?>()

    val repository: OnboardingRepository
    val analytics: ErrorListener
    val addressStore: AddressFormState
    val tracker: EventTracker

    init {
        this.repository = repository
        this.analytics = analytics
        this.addressStore = addressStore
        // The navigator parameter is kept under the name tracker.
        this.tracker = navigator
        // observeForever observers are not bound to a lifecycle, so these stay attached until they
        // are removed explicitly.
        themeLiveData.observeForever(ThemeObserver(this, 6))
        this.address.observeForever(MultiEventObserver(this, 10))
        this.address.observeForever(TaggedObserver(this, 15))
    }
}
