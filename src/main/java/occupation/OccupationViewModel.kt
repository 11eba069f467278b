/*
 * Saves the chosen occupation through SetOccupationJob and publishes the next destination as a
 * one-shot navigation event for the fragment.
 */
package occupation

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.ui.base.BaseViewModel
import app.di.component2.OnboardingRepository
import app.presentation.error.ErrorListener as ErrorDispatcher
import app.livedata.SingleLiveEvent

class OccupationViewModel(
    val repository: OnboardingRepository,
    private val dispatcher: ErrorDispatcher
) : BaseViewModel() {

    val navigateEvents = SingleLiveEvent<NavDirections>()

    /**
     * occupation is the 1-based option number. Any failure in the job is passed to the dispatcher
     * as the error handler.
     */
    fun setOccupation(occupation: Int) {
        execute(
            scope = viewModelScope,
            errorHandler = dispatcher
        ) {
            SetOccupationJob(this, occupation).run()
        }
    }
}
