/*
 * Drives a tax identification number form by loading onboarding data, deriving labels and a
 * prefilled value from residenceInfo, and gating the continue button. Edits clear tinError,
 * tinError recomputes tinValid, and tinValid together with countryValid sets buttonEnabled. Joined
 * with the theme, residenceInfo builds the texts, and joined with taxResidencies it prefills
 * tinInput. Subclasses supply showResidence, onContinue and onResidencySaved.
 */
package app.taxnumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import country2.CountryNames
import app.di.component2.OnboardingRepository
import app.livedata.SingleLiveEvent
import app.kyc2.TaxConfig
import app.kyc2.TaxResidence
import app.livedata.combine2
import app.livedata.combine2Distinct
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import tech.prirelix.global.R

abstract class BaseTaxNumberViewModel constructor(
    val repository: OnboardingRepository,
    val dispatcher: ErrorListener,
) : BaseViewModel() {
    val loadingState: MutableLiveData<ContentState> = MutableLiveData()

    val tinInput = MutableLiveData<String?>()
    val buttonEnabled = MutableLiveData<Boolean>()

    val tinError = MutableLiveData<String?>()
    val tinDescription = MutableLiveData<String?>()
    val tinValue = MutableLiveData<String?>()
    val noTinLabel = MutableLiveData<String?>()
    val noTinVisible = MutableLiveData<Boolean?>()
    val titleText = MutableLiveData<String?>()
    val otherCountriesLabel = MutableLiveData<String?>()

    val residenceInfo = MutableLiveData<TaxConfig>()

    protected val residence = MutableLiveData<TaxConfig>()
    protected val residenceDetail = MutableLiveData<TaxConfig>()
    val countryValid = MutableLiveData<Boolean>()
    val tinValid = MutableLiveData<Boolean>()

    protected val taxResidencies = MutableLiveData<Set<TaxResidence>>()
    val navigationEvents = SingleLiveEvent<NavDirections>()

    init {
        buttonEnabled.value = false
        // LiveData's setValue notifies even when the value is unchanged, so every edit resets
        // tinError to null and reruns the tinValid check below.
        tinInput.observeForever(Observer { tinError.value = null })

        // tinValid is true only for a non-empty input with no error: "" gives false, and "123"
        // with a null error gives true.
        tinError.observeForever(Observer {
            (!tinInput.value.isNullOrEmpty() && (tinError.value == null)).also {
                tinValid.value = it
            }
        })

        // A null on either side counts as false, so the button stays disabled until both checks
        // have reported true.
        combine2(countryValid, tinValid) { country, tin ->
            buttonEnabled.value = country == true && tin == true
        }

        combine2Distinct(residenceInfo, themeLiveData) { residence, theme ->
            with(theme.resources) {
                val countryName = CountryNames.displayName(residence.country)
                tinDescription.value = getString(
                    R.string.onboarding_label_tinDescription,
                    residence.taxIdName,
                    countryName
                )
                tinValue.value = residence.taxIdName
                titleText.value = getString(
                    R.string.onboarding_title_tin,
                    residence.taxIdName
                )
                otherCountriesLabel.value = getString(
                    R.string.onboarding_label_tinOtherCountries,
                    countryName
                )
                // A mandatory tax id hides the no-TIN option, and an optional one shows it.
                noTinVisible.value = !residence.taxIdMandatory
                noTinLabel.value = getString(
                    R.string.onboarding_button_noTin, residence.taxIdName
                )
            }
        }

        // Prefills from the first stored residence for the same country. No match yields null,
        // which clears the field and, through the observer above, also resets the error.
        combine2Distinct(residenceInfo, taxResidencies) {residence, residencies ->
            tinInput.value = residencies.firstOrNull { it.residence == residence.country }.let {
                // Only the first two tax id types prefill the input
                when (it?.tinType?.ordinal) {
                    0 -> it?.value
                    1 -> it?.value
                    else -> null
                }
            }
        }

        jobs.launch("userResidence", viewModelScope) {
            loadingState.value = ContentState.LOADING
            // drop(1) skips the first emission of the info flow, and combine waits until all three
            // flows have emitted once. After that, any new emission from any of them reruns the
            // collect block.
            combine(repository.getOnboardingInfo().drop(1), repository.getOnboardingDetails(), repository.getOnboardingProgress()) { s, c, p -> Triple(s,c,p) }
                .catchByViewModel(dispatcher, loadingState)
                .collect {
                    loadingState.value = ContentState.CONTENT
                    // residence takes the details value, and residenceDetail takes the progress
                    // value.
                    residence.value = it.second
                    residenceDetail.value = it.third
                    taxResidencies.value = it.first.taxResidencies
                    // Called only after all three fields are set, so subclasses can read them
                    // here.
                    showResidence()
                }
        }
    }

    abstract fun showResidence()

    fun setResidency(residency: TaxResidence) {
        execute(viewModelScope, dispatcher) {
            repository.saveDataStep(residency)
            // Reached only when saveDataStep returns without throwing.
            onResidencySaved()
        }
    }

    abstract fun onContinue()

    abstract fun onResidencySaved()
}
