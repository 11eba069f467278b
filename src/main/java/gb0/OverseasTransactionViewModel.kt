/*
 * Holds the set of countries picked on the overseas transaction screen. On continue it saves them
 * and chooses the next destination from the onboarding state. The destination is published through
 * navigationEvent as ActionOnlyNavDirections.
 */
package gb0

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di.component2.EventTracker
import app.di.component2.OnboardingRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.first
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country

class OverseasTransactionViewModel(
    val analytics: ErrorListener,
    private val eligibilityChecker: OnboardingRepository,
    val countryCatalog: EventTracker
) : BaseViewModel() {

    val continueEvent = SingleLiveEvent<Unit>()
    val navigationEvent = SingleLiveEvent<NavDirections>()
    /**
     * The set starts empty. It is nullable by type, but onContinueClicked requires a non-null
     * value.
     */
    val selectedCountries = MutableLiveData<Set<Country>?>(emptySet())

    suspend fun onContinueClicked(){
        // Countries are saved before any branch is taken, so every destination is reached with the
        // selection already stored.
        eligibilityChecker.saveCountries(selectedCountries.value!!.toList())
        // Checks run in order, each reading only the first value of its flow. Not started leads to
        // to_tinWait; started and complete leads to to_docProof; started but incomplete leads to
        // to_legal.
        when{
            !eligibilityChecker.isOnboardingStarted().first() -> navigationEvent.value = ActionOnlyNavDirections(R.id.to_tinWait)
            eligibilityChecker.isOnboardingComplete().first() -> navigationEvent.value = ActionOnlyNavDirections(R.id.to_docProof)
            else -> navigationEvent.value = ActionOnlyNavDirections(R.id.to_legal)
        }
    }
}
