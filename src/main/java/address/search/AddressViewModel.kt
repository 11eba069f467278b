/*
 * Backs the address search screen. Each value written to query starts a search, and the search's
 * loading state and results go to viewState and addresses. At creation the view model asks
 * locationSource whether the profile is complete and stores a true answer in locationSent. If the
 * location permission is missing, it raises permissionRequest instead. The click handlers publish
 * the chosen address through the one-shot addressSelected event.
 */
package address.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.BaseViewModel
import app.presentation.error.ErrorListener
import app.livedata.EventChannel
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.delay
import tech.prirelix.global.domain.entity.adress.AddressPrediction as AddressSuggestion
import app.di.component2.AddressService
import app.di.component2.OnboardingRepository
import state.ContentState
import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.domain.exeption.permission.LocationPermissionException
import util.requireValue

class AddressViewModel(
    val resourceProvider: ErrorListener,
    val locationSource: OnboardingRepository,
    val addressRepository: AddressService
) : BaseViewModel() {

    val locationSent = MutableLiveData(false)
    val addresses = MutableLiveData<List<AddressSuggestion>>()
    val viewState = MutableLiveData<ContentState>()

    val addressSelected = SingleLiveEvent<Address>()

    val query = MutableLiveData<String>()

    val permissionRequested = MutableLiveData<Boolean>()
    val permissionRequest = EventChannel()

    init {
        // Starts as false rather than null, so readers of permissionRequested always get a value.
        permissionRequested.value = false
        // observeForever has no lifecycle owner, so every query change starts a search, even while
        // no view is observing.
        query.observeForever { searchPlaces(it) }
        // Passing true means a missing permission at startup raises permissionRequest.
        trySendUserLocation(true)
    }

    fun searchPlaces(query: String) {
        // Loading is shown and old results are cleared right away, so stale suggestions never stay
        // visible during the 700 ms wait and the lookup.
        viewState.value = ContentState.LOADING
        addresses.value = emptyList()
        jobs.launch("getPlacesPredictions", viewModelScope) {
            delay(700)
            addressRepository.observeAddressHistory(query)
                .catchByViewModel(resourceProvider, viewState)
                .collect {
                    // Each emission of the history flow switches to content and replaces the whole
                    // list.
                    viewState.value = ContentState.CONTENT
                    addresses.value = it
                }
        }
    }

    fun trySendUserLocation(requestPermission: Boolean) {
        // Once locationSent is true, later calls, for example after a permission grant, return
        // without doing anything.
        if (locationSent.requireValue()) return
        // A missing location permission counts as handled; a permission request is raised if asked for
        viewModelScope.execute(resourceProvider, false, onError = {
            val isPermissionError = it is LocationPermissionException
            if (isPermissionError && requestPermission) permissionRequest.value = Unit
            isPermissionError
        }) {
            val sent = locationSource.isProfileComplete()
            // Only a true result is stored, so this never sets locationSent back to false.
            if (sent) this.locationSent.value = sent
        }
    }

}
