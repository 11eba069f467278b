/*
 * Holds the change-phone screen's state and fills the country picker from tokenStore's stream. It
 * also preselects the account's phone country code, with loadingState showing progress. Both named
 * jobs start in init on viewModelScope. The OTP continuation and handlers in this package then
 * read phoneNumberState, countryPicker and the single-live events.
 */
package changephone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.first
import phone.countrypicker.CountryPicker
import phone.countrypicker.CountryPickerImpl
import app.di.component2.ProfileRepository
import state.ContentState

class ChangePhoneNumberViewModel(
    val profileRepository: ErrorListener,
    val userRepository: AccountRepository,
    val tokenStore: ProfileRepository
) : BaseViewModel() {

    val phoneNumberState = MutableLiveData<String>()
    val loadingState = MutableLiveData<ContentState>()
    val phoneTakenMessage = SingleLiveEvent<String?>()
    internal val changePhoneAction = SingleLiveEvent<ChangePhoneAction>()
    val countryPicker: CountryPicker = CountryPickerImpl()

    init {
        jobs.launch("getCountriesList", viewModelScope) {
            // collect keeps running for the scope's life, so each emission replaces the picker's
            // country list.
            tokenStore.getProfileItems().collect {
                countryPicker.setCountries(it)
            }
        }
        jobs.launch("getPhoneCode", viewModelScope) {
            loadingState.value = ContentState.LOADING
            // Only the first account emission is used; if this throws, the step back to CONTENT is
            // skipped.
            val profile = userRepository.getAccountType().first()
            countryPicker.selectedCountryName.value = profile.phoneNumberCountryCode
            loadingState.value = ContentState.CONTENT
        }
    }
}
