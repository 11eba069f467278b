/*
 * Holds the QuaviVia screen's state as LiveData and single-shot events, plus a country picker that
 * searchContactCoroutine reads the entered phone number from. The picker's countries come from the
 * profile repository, whose collection starts as soon as the view model is built.
 */
package quavivia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.ContactRepository
import app.di.component2.ProfileRepository
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import beneficiary.CustomerContactData
import app.livedata.SingleLiveEvent
import phone.countrypicker.CountryPicker
import phone.countrypicker.CountryPickerImpl
import tech.prirelix.global.domain.entity.payment.ContactCustomerId

class QuaviViaViewModel(
    profileRepository: ProfileRepository,
    val contactRepository: ContactRepository,
    val errorListener: ErrorListener
) : BaseViewModel() {

    val contactsLiveData = MutableLiveData<CustomerContactData?>()
    /**
     * The payload types of these three events match the parameters of the three QuaviVia
     * navigation actions.
     */
    val navigationEvents = SingleLiveEvent<Unit>()
    val contactSelectedEvents = SingleLiveEvent<CustomerContactData>()
    val contactIdEvents = SingleLiveEvent<ContactCustomerId>()
    val searchHint = MutableLiveData<String>()
    val searchLoading = MutableLiveData<Boolean>()

    val countriesHolder: CountryPicker = CountryPickerImpl()

    init {
        launchTagged("getCountriesList", viewModelScope) {
            // Passes every emission to setCountries for as long as the collection lasts.
            profileRepository.getProfileItems().collect {
                countriesHolder.setCountries(it)
            }
        }
    }
}
