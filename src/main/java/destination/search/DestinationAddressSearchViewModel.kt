/*
 * Runs an address search each time the query LiveData changes. It shows LOADING, clears old
 * predictions, waits 700 ms, then collects results from the address service into
 * PredictionsCollector, which publishes the list and switches to CONTENT. Errors are routed
 * through catchByViewModel with the error listener and uiState. A chosen place id is emitted once
 * through navigateToBooking.
 */
package destination.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AddressService
import tech.prirelix.global.domain.entity.adress.AddressPrediction as PlacePrediction
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.livedata.SingleLiveEvent
import state.ContentState
import kotlinx.coroutines.delay

class DestinationAddressSearchViewModel(
    val dispatchers: ErrorListener,
    val placesRepository: AddressService
) : BaseViewModel() {
    val uiState = MutableLiveData<ContentState>()
    val predictions = MutableLiveData<List<PlacePrediction>>()
    val query = MutableLiveData<String>()
    val isEmpty = MutableLiveData<Boolean>()
    val navigateToBooking = SingleLiveEvent<String>()

    init {
        isEmpty.value = false
        // Every value set on query, including a repeat of the same text, calls searchPlaces.
        query.observeForever {
            searchPlaces(it)
        }
    }

    fun searchPlaces(query: String) {
        uiState.value = ContentState.LOADING
        predictions.value = listOf()
        jobs.launch("getPlacesPredictions", viewModelScope) {
            // Pause before starting the search
            delay(700)
            placesRepository.observeAddressHistory(query)
                .catchByViewModel(dispatchers, uiState)
                .collect(PredictionsCollector(this@DestinationAddressSearchViewModel))
        }
    }
}
