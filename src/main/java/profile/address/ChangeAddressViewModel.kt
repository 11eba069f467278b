/*
 * Searches addresses as the user types and turns a picked prediction into a full Address. Every
 * non-null query value calls searchPlaces, which clears the old predictions, shows loading, waits,
 * then collects the results into predictions and switches to content. Errors are passed to
 * catchByViewModel together with uiState. onAddressClicked looks up the address by placeId and
 * emits it once through selectedAddress.
 */
package profile.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AddressService
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import kotlinx.coroutines.delay
import tech.prirelix.global.domain.entity.adress.AddressPrediction as AddressItem
import tech.prirelix.global.domain.entity.user.Address

class ChangeAddressViewModel(
    private val dispatcher: ErrorListener,
    private val placesRepository: AddressService,
) : BaseViewModel() {

    val uiState = MutableLiveData<ContentState>()

    val predictions = MutableLiveData<List<AddressItem>>()
    val query = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val selectedAddress = SingleLiveEvent<Address>()

    init {
        // Starts as false, and nothing in this view model changes it later.
        isLoading.setValue(false)
        query.observeForever {
            // A null query is skipped, so no search starts and the current state is kept.
            it?.let { text -> searchPlaces(text) }
        }
    }

    fun searchPlaces(searchText: String) {
        uiState.setValue(ContentState.LOADING)
        // Old results are cleared right away, so stale predictions never show while a new search
        // is loading.
        predictions.setValue(emptyList())
        jobs.launch("getPlacesPredictions", viewModelScope) {
            // The request starts only after 700 ms, so each search reaches observeAddressHistory
            // at least 0.7 s after it is triggered.
            delay(700)
            placesRepository.observeAddressHistory(searchText)
                .catchByViewModel(dispatcher, uiState)
                .collect {
                    uiState.setValue(ContentState.CONTENT)
                    predictions.setValue(it)
                }
        }
    }

    fun onAddressClicked(prediction: AddressItem) {
        execute(viewModelScope, dispatcher) {
            val response = placesRepository.getAddressById(prediction.placeId)
            selectedAddress.setValue(response)
        }
    }
}
