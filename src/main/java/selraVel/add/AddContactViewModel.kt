/*
 * Holds the state of an add-contact form: two name fields with their error slots, a country and
 * phone picker, and the events the screen reacts to. At start it calls repository.clearContacts
 * under a loading state and streams countries from the profile flow into the picker. goNext saves
 * the contact with the picker's number and posts a message. It then looks the number up again to
 * choose which event to fire.
 */
package selraVel.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import state.ContentState
import app.presentation.error.ErrorListener
import beneficiary.NewContact
import kotlinx.coroutines.flow.first
import app.di.component2.ContactRepository
import app.di.component2.ProfileRepository
import validation.Validator
import app.livedata.SingleLiveEvent
import app.livedata.combine3Distinct
import phone.countrypicker.CountryPicker
import phone.countrypicker.CountryPickerImpl
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.domain.exeption.permission.ContactWritePermissionException
import tech.prirelix.global.R

class AddContactViewModel(
    val repository: ContactRepository,
    val errorHandler: ErrorListener,
    val countriesRepository: Validator,
    val contactsFlow: ProfileRepository,
) : BaseViewModel() {

    val uiState: MutableLiveData<ContentState> = MutableLiveData()

    val firstName = MutableLiveData<String>()
    val firstNameError = MutableLiveData<String?>()

    val lastName = MutableLiveData<String>()
    val lastNameError = MutableLiveData<String?>()

    val formValid = MutableLiveData<Boolean>()

    val successEvent = SingleLiveEvent<ContactCustomerId>()
    val nonWittyContactEvent = SingleLiveEvent<String>()
    val finishedEvent = SingleLiveEvent<Unit>()

    val countrySource: CountryPicker = CountryPickerImpl()

    init {
        // Starts true so the form counts as valid before the combined sources have produced
        // values.
        formValid.value = true
        // Valid only when both name errors and the picker's searchQuery are all null; any non-null
        // value makes the form invalid.
        combine3Distinct(firstNameError, lastNameError, (countrySource as CountryPickerImpl).searchQuery) {
            t1,
            t2,
            t3,
            ->
            formValid.value = t1 == null && t2 == null && t3 == null
        }

        // Editing a field clears its error, which lets formValid turn true again.
        firstName.observeForever { firstNameError.value = null }
        lastName.observeForever { lastNameError.value = null }

        // Only ContactWritePermissionException is caught here; errorHandler hands its mapped error
        // to the callback, which stores it on ContentState.ERROR.
        jobs.launch("writePermission", viewModelScope) {
            try {
                uiState.value = ContentState.LOADING
                repository.clearContacts()
                uiState.value = ContentState.CONTENT
            } catch (e: ContactWritePermissionException) {
                errorHandler.handle(e) {
                    uiState.value = ContentState.ERROR.apply {
                        error = it
                    }
                }
            }
        }

        // Each emission from the flow replaces the picker's country list.
        jobs.launch("getCountriesList", viewModelScope) {
            contactsFlow.getProfileItems().collect {
                countrySource.setCountries(it)
            }
        }
    }

    fun goNext() {
        jobs.launch("goNext", viewModelScope) {
            // With no formatted number it returns before saving anything; otherwise "+" is
            // prefixed, so "15551234" becomes "+15551234".
            val phone = countrySource.phoneNumber.value?.formatted?.let { "+$it" } ?: return@launch
            val contact = NewContact(
                firstName = firstName.value.orEmpty(),
                lastName = lastName.value.orEmpty(),
                phoneNumber = phone,
            )

            repository.saveContact(contact)

            messageEvent.value = getFormattedString(R.string.payment_label_addContactSuccess, phone)

            // first() takes only the current lookup result. No match fires finishedEvent; a match
            // with an account fires successEvent with its customerId, and any other match fires
            // nonWittyContactEvent with its localId.
            when (val found = repository.findContactByPhone(phone).first()) {
                null -> finishedEvent.value = Unit
                else -> if (found.hasAccount) {
                    successEvent.value = found.customerId!!
                } else {
                    nonWittyContactEvent.value = found.localId
                }
            }
        }
    }
}
