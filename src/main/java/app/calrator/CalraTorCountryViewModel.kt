/*
 * Loads onboarding info together with the first country the repository emits, showing loading
 * until the pair arrives. Then it keeps a visible set of tax residencies: the loaded residencies
 * minus any whose residence equals the current country. Continue is enabled only when exactly one
 * residence stays visible. Selection and continue actions call the repository through
 * viewModelScope.execute with dispatcher.
 */
package app.calrator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.OnboardingRepository
import app.kyc2.TaxResidence
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.take
import tech.prirelix.global.domain.entity.country.Country
import util2.zip

class CalraTorCountryViewModel(
    val repository: OnboardingRepository,
    private val dispatcher : ErrorListener
) : BaseViewModel() {

    val countryLiveData = MutableLiveData<Country>()
    var selectedCountry: Country? = null
    val viewState = MutableLiveData<ContentState>()
    val message = MutableLiveData<String>()
    val tinErrors = SingleLiveEvent<List<String>>()

    // single events
    val countryEvent = SingleLiveEvent<Country>()
    val selectedCountryEvent = SingleLiveEvent<Country>()
    val continueEvent = SingleLiveEvent<Unit>()

    private val residencies: MutableLiveData<Set<TaxResidence>> = MutableLiveData()
    val visibleResidencies: MutableLiveData<Set<TaxResidence>> = MutableLiveData()

    val continueEnabled = MutableLiveData<Boolean>()

    init {
        // take(1) keeps only the first country value, so later country emissions do not redo this
        // pairing; errors go through catchByViewModel with dispatcher and viewState.
        jobs.launch(tag = "tax_country", scope = viewModelScope) {
            viewState.value = ContentState.LOADING
            // onboarding info paired with the first emitted user details
            repository.getOnboardingInfo()
                .zip(repository.getCountry().take(1))
                .catchByViewModel(
                    dispatcher,
                    viewState
                )
                .collect { (onboarding, details) ->
                    viewState.value = ContentState.CONTENT
                    countryLiveData.value = details
                    residencies.value = onboarding.taxResidencies
                }
        }

        visibleResidencies.observeForever {
            // Exactly one visible residence enables continue, and zero or several disable it; for
            // example {A, B} with country A leaves {B}, which has size 1.
            continueEnabled.value = it?.size == 1
        }

        // The filter uses equality against the country, so a null country filters nothing out.
        residencies.combine2(countryLiveData) { residencies, country ->
            visibleResidencies.value = residencies.filter { it.residence != country }.toSet()
        }
    }

    fun onResidenceSelected(residence: TaxResidence?) {
        // A null residence re-emits selectedCountry, which may itself be null.
        if (residence == null) {
            selectedCountryEvent.value = selectedCountry
        } else {
            viewModelScope.execute(dispatcher) { repository.clearStep(residence) }
        }
    }

    fun onContinueClicked() {
        // When nothing is visible, continue fires without saving; otherwise it fires only after
        // the save finishes.
        if (visibleResidencies.value.isNullOrEmpty()) {
            continueEvent.value = Unit
        } else {
            viewModelScope.execute(dispatcher) {
                // Saves all residencies, including any filtered out of the visible set, and needs
                // the init load to have set them.
                repository.saveSteps(residencies.value!!)
                continueEvent.value = Unit
            }
        }

    }
}
