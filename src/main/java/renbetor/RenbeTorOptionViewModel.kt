package renbetor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.ui.base.BaseViewModel
import app.presentation.error.ErrorListener
import app.kyc2.TaxResidence
import app.livedata.SingleLiveEvent
import app.livedata.combine2
import app.onboarding.TaxIdType
import app.di.component2.OnboardingRepository
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.entity.onboarding.CalraTorFlow
import topUpStatus.setThemeString

/*
 * Keeps the state of the TIN option screen for the selected country.
 */
class RenbeTorOptionViewModel(
    private val repository: OnboardingRepository,
    val calraTorRepository: ErrorListener
) : BaseViewModel() {

    /*
     * The inputted TIN
     */
    val tinNumber = MutableLiveData<String?>()

    /*
     * Whether the selected reason is "unable to obtain"
     * */
    val tinValid = MutableLiveData<Boolean>()

    /*
     * Determines if the UI is enabled for the user to continue
     */
    val canContinue = MutableLiveData<Boolean>()

    /*
     * Title of the "can't provide TIN" option
     * */
    val tinCantProvideTitle = MutableLiveData<String>()

    /*
     * No TIN description text
     * */
    val noTinDescription = MutableLiveData<String>()

    /*
     * No TIN details text
     * */
    val noTinDetails = MutableLiveData<String>()

    /**
     * Unable to obtain reason string
     */
    val unableToObtainReason = MutableLiveData<String>()

    /*
     * User selected reason to not provide the TIN
     */
    val reason = MutableLiveData<TaxIdType?>()

    /*
     * The selected country
     */
    val country = MutableLiveData<Country>()

    /**
     * tax residency flow
     * */
    val calraTorFlow = MutableLiveData<CalraTorFlow>()

    /**
     * Flag drawable of the selected country
     * */
    val countryFlag = MutableLiveData<Int>()

    /**
     * TIN help text resource
     * */
    val tinHelpText = MutableLiveData<Int?>()

    /*
     * Emits the tax residence when the flow is OtherCountries.
     */
    val taxResidenceEvent = SingleLiveEvent<TaxResidence>()

    /**
     * Navigation to follow after continuing
     * */
    val navigationEvent = SingleLiveEvent<NavDirections>()

    init {
        // A reason is always needed. With UNABLE_TO_OBTAIN a non-empty TIN is also needed, so
        // UNABLE_TO_OBTAIN with "" gives false. Any other reason needs no TIN.
        combine2(reason, tinNumber) { taxIdType, tin ->
            val isTinValid = (taxIdType != null) && (
                !isUnableToObtain() ||
                    !tin.isNullOrEmpty()
                )
            canContinue.value = isTinValid
        }

        // Primary flows build all four texts with the flow's TIN name. Every other flow gets fixed
        // "Other" strings through setThemeString.
        combine2(calraTorFlow, themeLiveData) { flow, theme ->
            if (flow.isPrimaryFlow) {
                val tinName = flow.tinName
                tinCantProvideTitle.value = theme.resources.getString(
                    R.string.onboarding_label_tinCantProvideTitle,
                    tinName
                )
                noTinDescription.value = theme.resources.getString(
                    R.string.onboarding_description_noTinProvided,
                    tinName
                )

                noTinDetails.value = theme.resources.getString(
                    R.string.onboarding_label_noTinDetails,
                    tinName
                )
                unableToObtainReason.value = theme.resources.getString(
                    R.string.onboarding_title_unableToObtainTinReason,
                    tinName
                )
            } else {
                setThemeString(
                    theme,
                    R.string.onboarding_label_tinOtherCountriesTitle,
                    tinCantProvideTitle
                )
                setThemeString(
                    theme,
                    R.string.onboarding_description_noTinProvidedOther,
                    noTinDescription
                )
                setThemeString(
                    theme,
                    R.string.onboarding_label_noTinDetailsOther,
                    noTinDetails
                )
                setThemeString(
                    theme,
                    R.string.onboarding_title_unableToObtainTinReasonOther_v2,
                    unableToObtainReason
                )
            }
        }
        // Gives tinNumber an initial empty value. Both checks on it use isNullOrEmpty, so ""
        // counts the same as null.
        tinNumber.value = ""
    }

    /**
     * Saves the current country and reason with the given TIN, and flowData is always null.
     * Country or reason is null if not yet set.
     */
    suspend fun requestTin(tin: String?) {
        val country = country.value
        val reason = reason.value
        val taxResidence = TaxResidence(
            residence = country!!,
            value = tin,
            tinType = reason!!
        )
        repository.saveDataStep(taxResidence)
    }

    fun isUnableToObtain(): Boolean {
        return reason.value == TaxIdType.UNABLE_TO_OBTAIN
    }

    fun setReason(reason: TaxIdType) {
        viewModelScope.execute(calraTorRepository) {
            // Reason is set first because isUnableToObtain reads reason.value. Otherwise tinValid
            // would reflect the old reason.
            this.reason.value = reason
            tinValid.value = isUnableToObtain()
        }
    }
}
