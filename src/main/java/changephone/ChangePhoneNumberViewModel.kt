package changephone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.di.component2.TokenStore
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.first
import phone.countrypicker.CountryPicker
import phone.countrypicker.CountryPickerImpl
import app.di.component2.ProfileRepository
import state.ContentState

class ChangePhoneNumberViewModel(
    val profileRepository: ProfileRepository,
    val userRepository: AccountRepository,
    val tokenStore: TokenStore
) : BaseViewModel() {

    val phoneNumberState = MutableLiveData<String>()
    val loadingState = MutableLiveData<ContentState>()
    val phoneTakenMessage = SingleLiveEvent<String?>()
    val changePhoneAction = SingleLiveEvent<ChangePhoneAction>()
    val countryPicker: CountryPicker = CountryPickerImpl()

    init {
        // collect suspends until the profile flow completes, so it runs in its own launch and does
        // not block the phone code lookup.
        launcher.launch("getCountriesList", viewModelScope) {
            tokenStore.profileFlow.collect {
                countryPicker.setCountries(it)
            }
        }
        launcher.launch("getPhoneCode", viewModelScope) {
            loadingState.value = ContentState.LOADING
            // first() takes one emission and stops collecting. It throws if the flow completes
            // empty.
            val profile = userRepository.getPhoneCode().first()
            countryPicker.selectedCountryName.value = profile.phoneCode
            // CONTENT is set only after first() returns. If it throws, this block leaves the state
            // at LOADING.
            loadingState.value = ContentState.CONTENT
        }
    }
}
