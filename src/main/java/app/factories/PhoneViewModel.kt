/*
 * Drives the phone-entry screen. On creation it combines the profile repository's country items
 * with the auth service's current country and feeds them into the picker. goNext calls
 * loginWithEmail with the entered number's country code and national number. On success it
 * publishes the formatted number and the returned otpId through otpEvent. Failures go to
 * handleError, which uses the picker's search query and country list to show errors.
 */
package app.factories

import androidx.lifecycle.viewModelScope
import app.di.component2.AuthService
import app.di.component2.ProfileRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import phone.countrypicker.CountryPicker
import phone.countrypicker.CountryPickerImpl
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.api.OtpResendException
import util2.zip

class PhoneViewModel(
	private val repository: AuthService,
	private val errorHandler: ErrorListener,
	profileRepository: ProfileRepository
) : BaseViewModel() {
	@JvmField
	val phoneState: CountryPicker = CountryPickerImpl()

	/**
	 * The first value is the formatted number and the second is the otpId from the login response.
	 */
	val otpEvent = SingleLiveEvent<Pair<String, String>>()

	init {
		// Fills the country list and preselects the current country once it is known
		jobs.launch("getCountriesList", viewModelScope) {
			(profileRepository.getProfileItems() zip repository.observeCurrentCountry()).collect { (sortedList, currentCountry) ->
				phoneState.setCountries(sortedList)
				currentCountry?.let { phoneState.selectCountry(it) }
			}
		}
	}

	fun goNext() {
		viewModelScope.execute(errorHandler, onError = ::handleError) {
			// The search is cleared first, because handleError may write the retry-limit message
			// into the search query.
			phoneState.clearSearch()
			loadingLiveData.value = true
			(phoneState.phoneNumber.value)?.let {
				// If no phone number has been entered, no request is made and otpEvent stays
				// unset.
				repository.loginWithEmail(it.countryCode, it.nationalNumber).also { header ->
					otpEvent.value = Pair(it.formatted, header.otpId)
				}
			}
		}
	}

	fun handleError(e: Throwable): Boolean {
		if (e is OtpResendException) {
			phoneState.searchQuery.value = getStringRes(R.string.general_error_otpRetryMax)
		} else {
			errorHandler.handle(e) { phoneState.countries.value = it }
		}
		// Returns true for every error, whichever branch ran.
		return true
	}
}
