/*
 * Keeps a private copy of the country list and exposes picker state as LiveData. findCountry and
 * selectCountry search only that copy, so setCountries must run first or nothing is found.
 * dialCodeInput is observed forever from construction by a ChangeObserver that holds this picker.
 */
package phone.countrypicker

import androidx.lifecycle.MutableLiveData
import app.logging.Logger
import app.ui.observers.ChangeObserver
import country2.CountryData
import error.presentation.ErrorPresenter
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country

class CountryPickerImpl : CountryPicker {
    override val countries: MutableLiveData<ErrorPresenter> = MutableLiveData<ErrorPresenter>()
    override val searchQuery: MutableLiveData<String> = MutableLiveData<String>()
    override val dialCodeInput: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * The flag starts as the unknown-flag drawable and loading starts false; the other fields stay
     * null until set.
     */
    override val flagIcon: MutableLiveData<Int> = MutableLiveData<Int>(R.drawable.flag_unknown)
    override val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    override val phoneNumber: MutableLiveData<PhoneNumber> = MutableLiveData<PhoneNumber>()
    override val selectedCountryName: MutableLiveData<String> = MutableLiveData<String>()
    private val countryList: MutableList<CountryData> = ArrayList<CountryData>()

    init {
        this.dialCodeInput.observeForever(ChangeObserver(this, 13))
    }

    /**
     * Replaces rather than appends, so only the newest list remains.
     */
    override fun setCountries(countries: List<CountryData>) {
        countryList.clear()
        this.countryList.addAll(countries)
    }

    /**
     * Longest-prefix match: the input is cut to four characters, then shortened by one per call
     * until some phoneCode equals it; for example, 44207 tries 4420, then 442, then 44.
     */
    fun findCountry(phoneCode: String): CountryData? {
        var dialCodeInput = phoneCode
        if (dialCodeInput.length > 4) {
            dialCodeInput = dialCodeInput.take(4)
        }
        var country = this.countryList.firstOrNull { it.phoneCode == dialCodeInput }
        if (country != null) {
            return country
        }
        country = null
        // No exact match: retry without the last character
        if (dialCodeInput.length > 0) {
            country = this.findCountry(dialCodeInput.take(maxOf(dialCodeInput.length - 1, 0)))
        }
        // Recursion stops once the input is empty, so one call scans the list at most five times.
        return country
    }

    override fun clearSearch() {
        searchQuery.value = null
        countries.value = null
    }

    /**
     * Matches countryCode to country.code ignoring case; with no match, only a warning is logged.
     */
    override fun selectCountry(country: Country) {
        val countryName = this.countryList.firstOrNull { it.countryCode.equals(country.code, ignoreCase = true) }
        if (countryName != null) {
            selectedCountryName.value = countryName.phoneCode
        } else {
            Logger.root.warn("failed to set country " + country)
        }
    }
}
