/*
 * Serves a searchable country list. Each trimmed change of the search query starts a load of the
 * supported countries, filtered by display name. The load publishes a loading state, the matching
 * list and a one-shot loaded event. Errors in the flow are routed to the error listener along with
 * the loading state.
 */
package priteto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import country2.displayName
import app.di.component2.PaymentRepository
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import app.ui.state.ContentStateMapper
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.map
import tech.prirelix.global.domain.entity.country.Country

class PayPriteToSearchViewModel(
    val countryRepository: PaymentRepository,
    val dispatcher: ErrorListener
) : BaseViewModel() {

    @JvmField val loadingState = MutableLiveData<ContentState>()
    @JvmField val searchQuery = MutableLiveData("")
    @JvmField val countries = MutableLiveData<List<Country>>()

    @JvmField val countriesLoaded = SingleLiveEvent<Unit>()

    init {
        searchQuery.map(SearchTextNormalizer()).observeChanges(::getCountries)
    }

    private fun getCountries(query: String) {
        jobs.launch("observeCountries", viewModelScope) {
            loadingState.value = ContentState.LOADING

            @Suppress("EXPERIMENTAL_API_USAGE")
            countryRepository.getSupportedCountries()
                .map { it.filter { it.displayName.contains(query, ignoreCase = true) } }
                .catchByViewModel(dispatcher, loadingState)
                .collect {
                    // Each emission sets the state from the list first, then the list, then fires
                    // the loaded event.
                    loadingState.value = ContentStateMapper.fromList(it)
                    countries.value = it
                    countriesLoaded.value = Unit
                }
        }
    }

    class SearchTextNormalizer : (String) -> String {
        override fun invoke(query: String) = query.trim()
    }
}
