package countrylist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.PaymentRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.state.ContentStateMapper
import state.ContentState
import tech.prirelix.global.domain.entity.country.Country

/**
 * The countries a new beneficiary can be in. A tap on the title asks for the country search.
 */
class PayBeneficiaryCountryViewModel(
    val countryRepository: PaymentRepository,
    val dispatcher: ErrorListener
) : BaseViewModel() {

    val viewState = MutableLiveData<ContentState>()
    val countries = MutableLiveData<List<Country>>()
    val titleClickEvent = SingleLiveEvent<Unit>()

    /** The search is asked for through the title. */
    val currentQuery: SingleLiveEvent<Unit>
        get() = titleClickEvent

    init {
        getCountries()
    }

    private fun getCountries() {
        jobs.launch("observeCountries", viewModelScope) {
            viewState.value = ContentState.LOADING
            countryRepository.getSupportedCountries()
                .catchByViewModel(dispatcher, viewState)
                .collect {
                    viewState.value = ContentStateMapper.fromList(it)
                    countries.value = it
                }
        }
    }
}
