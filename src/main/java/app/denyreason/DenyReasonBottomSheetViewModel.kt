/*
 * Holds three reason checkboxes as LiveData and derives from them whether the user may proceed. On
 * submit the chosen flags are stored, a submit action is tracked, and a one-shot navigation to the
 * deny dialog is emitted for the view to consume. goNext receives its flags as arguments instead
 * of reading the LiveData fields.
 */
package app.denyreason

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.analytics.screen.ScreenAction
import app.di.component2.EventTracker
import app.di.component2.OnboardingRepository
import app.livedata.SingleLiveEvent
import app.livedata.combine3
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import tech.prirelix.global.R

/**
 * ViewModel for [DenyReasonBottomSheetFragment]
 */
class DenyReasonBottomSheetViewModel internal constructor(
    val dispatcher: ErrorListener, private val tracker: EventTracker, private val repository: OnboardingRepository
) : BaseViewModel() {
    val reason1Selected = MutableLiveData(false)
    val reason2Selected = MutableLiveData(false)
    val reason3Selected = MutableLiveData(false)
    val canProceed = MutableLiveData(false)

    val navigateEvent = SingleLiveEvent<NavDirections>()
    val closeEvent = SingleLiveEvent<Unit>()

    init {
        // A null value counts as unticked, so canProceed is true only while at least one reason is
        // exactly true.
        combine3(reason1Selected, reason2Selected, reason3Selected) { one, two, three ->
            canProceed.value = one == true || two == true || three == true
        }
    }

    /**
     * Saves the selected reasons, tracks the submit and navigates to the deny dialog.
     */
    suspend fun goNext(reason1: Boolean, reason2: Boolean, reason3: Boolean) {
        // The save runs before tracking and navigation, so if setPreferences throws, no event is
        // tracked and navigateEvent is not emitted.
        repository.setPreferences(reason1, reason2, reason3)
        tracker.trackEvent(ScreenAction.Submit)
        navigateEvent.value = ActionOnlyNavDirections(R.id.toDenyDialogFragment)
    }
}
