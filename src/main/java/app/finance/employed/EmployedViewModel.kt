/*
 * Saves the chosen industry during onboarding, then signals the screen to move on. goNext maps a
 * 1-based option number to a HierarchyResidence constant, stores it through the repository, and
 * fires goNextEvent only after saving returns.
 */
package app.finance.employed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.OnboardingRepository
import app.livedata.SingleLiveEvent
import app.onboarding.HierarchyResidence
import app.onboarding.Industry
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState

class EmployedViewModel(
    val repository: OnboardingRepository,
    val dispatcher: ErrorListener
) :
    BaseViewModel() {

    val state = MutableLiveData<ContentState>()
    val goNextEvent = SingleLiveEvent<Unit>()

    fun goNext(employedStatus: Int) {
        viewModelScope.execute(dispatcher) {
            // Option 1 maps to values()[0]. A 0, or any number above the count of constants,
            // throws when indexing.
            repository.saveTerms(
                // The options pass 1..13, the position of the industry in HierarchyResidence.
                Industry(hierarchyResidence = HierarchyResidence.values()[employedStatus - 1])
            )
            goNextEvent.value = Unit
        }
    }
}
