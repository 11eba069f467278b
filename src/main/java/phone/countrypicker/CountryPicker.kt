/*
 * Contract for the phone-number country picker: LiveData fields a view can bind to, plus calls to
 * load the country list, select a country and reset the search.
 */
package phone.countrypicker

import androidx.lifecycle.MutableLiveData
import country2.CountryData
import error.presentation.ErrorPresenter
import tech.prirelix.global.domain.entity.country.Country

interface CountryPicker {
    val countries: MutableLiveData<ErrorPresenter>
    fun clearSearch()
    val searchQuery: MutableLiveData<String>
    fun setCountries(countries: List<CountryData>)
    val dialCodeInput: MutableLiveData<String>
    fun selectCountry(country: Country)
    val selectedCountryName: MutableLiveData<String>
    val flagIcon: MutableLiveData<Int>
    val loading: MutableLiveData<Boolean>
    val phoneNumber: MutableLiveData<PhoneNumber>
}
