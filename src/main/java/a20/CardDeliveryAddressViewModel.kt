/*
 * Runs address search for card delivery. Each new value of searchQuery starts a delayed lookup,
 * whose results go to predictions while loadingState tracks progress. selectedAddress and
 * navigationEvents are one-shot events.
 */
package a20

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AddressService
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import kotlinx.coroutines.delay
import tech.prirelix.global.domain.entity.adress.AddressPrediction
import tech.prirelix.global.domain.entity.user.Address

/**
 * Delay in milliseconds before each query goes to the repository.
 */
const val DEBOUNCE_TIME_MILLIS = 700L

class CardDeliveryAddressViewModel(
    val repository: AddressService,
    val dispatchers: ErrorListener
) : BaseViewModel() {

    val loadingState = MutableLiveData<ContentState>()
    val predictions = MutableLiveData<List<AddressPrediction>>()
    val searchQuery = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    val selectedAddress = SingleLiveEvent<Address>()
    val navigationEvents = SingleLiveEvent<Unit>()

    init {
        loading.value = false
        // observeForever has no lifecycle owner, so this observer stays attached for the whole
        // life of the view model.
        searchQuery.observeForever { query ->
            this.searchPlaces(query)
        }
    }

    fun searchPlaces(query: String) {
        // Old results are cleared and loading is shown before the delay, so stale predictions
        // never appear under a new query.
        predictions.value = emptyList()
        loadingState.value = ContentState.LOADING

        val wrappedQuery = query

        jobs.launch("getPlacesPredictions", viewModelScope) {
            delay(DEBOUNCE_TIME_MILLIS)

            val flow = repository
                .observeAddressHistory(wrappedQuery)
                .catchByViewModel(dispatchers, loadingState)

            // Every emitted list sets the state to content and replaces predictions.
            flow.collect {
                loadingState.value = ContentState.CONTENT
                predictions.value = it
            }
        }
    }
}
