package country.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.result.CountryResult
import app.di.component2.LocationRepository
import app.di.component2.ProfileRepository
import app.icons.getCountryFlag
import app.livedata.combine4
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import cashback.model.SelectedCountryCode
import cashback.model.hasCountryCode
import country2.displayName
import app.livedata.EventChannel
import kotlinx.coroutines.flow.first
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.country.Country
import tech.prirelix.global.domain.exeption.permission.LocationPermissionException

class CountrySelectionViewModel(
    private val errorListener: ErrorListener,
    private val countrySource: ProfileRepository,
    private val locationProvider: LocationRepository,
) : BaseViewModel() {

    /** Loading state of the country list. */
    val loadState = MutableLiveData<ContentState>()

    /** Countries matching the search query, without excluded codes and the selected country. */
    val filteredCountries = MutableLiveData<Set<Country>>()

    /**
     * ISO codes of countries that should be hidden from the list.
     */
    var excludedCodes = MutableLiveData<List<String>>()

    /** Current search query entered by the user. */
    val searchQuery = MutableLiveData("")

    /** One-shot event fired when a location permission error occurs. */
    val permissionDeniedEvent = EventChannel()

    /** Set to true once a location fetch starts. */
    val isLoading = MutableLiveData(false)

    /** Primary label shown for the location entry in the list. */
    val locationLabel = MutableLiveData<String>()

    /** Subtitle / instruction text shown beneath the location label. */
    val locationSubtitle = MutableLiveData<String>()

    /**
     * Set to `true` when the user grants the location permission.
     */
    val permissionGranted = MutableLiveData<Boolean>()

    /**
     * Holds the current country selection (code + whether it came from GPS).
     */
    val permissionState = MutableLiveData<SelectedCountryCode>()

    /** Whether the currently selected country was obtained from GPS. */
    val isLocationEnabled: LiveData<Boolean> = permissionState.map {
        // This and showPermissionRationale are never both true, and both are false when no code is
        // selected.
        it.hasCountryCode() && it.isFromGps
    }

    /** Display name of the currently selected country, or null if none selected. */
    val selectedCountryName: LiveData<String?> = permissionState.map {
        // Null when no code is selected.
        if (it.hasCountryCode()) Country(it.countryCode).displayName else null
    }

    /** Flag drawable resource of the currently selected country, or null if none. */
    val selectedCountryFlag: LiveData<Int?> = permissionState.map {
        if (it.hasCountryCode()) Country(it.countryCode).getCountryFlag() else null
    }

    /**
     * Whether a country is selected that was not obtained from GPS.
     */
    val showPermissionRationale: LiveData<Boolean> = permissionState.map {
        it.hasCountryCode() && !it.isFromGps
    }

    /** Country auto-detected from the device's location. */
    val detectedCountry = MutableLiveData<Country>()

    /** Message shown in the empty state when search query matches nothing. */
    val emptyMessage = MutableLiveData<String>()

    /** Whether the filtered list is empty (triggers the empty state). */
    val isEmpty = MutableLiveData<Boolean>()

    /** Whether the location lookup is running. */
    val isFetchingLocation = MutableLiveData<Boolean>()

    /** Country resolved from the device's location; null until resolved. */
    val geoCountry = MutableLiveData<Country>()

    /** Country selection result. */
    val selectionResult = MutableLiveData<CountryResult>()

    init {
        // A change to the query, the exclusions, the selection or the theme reruns the whole load
        // and filter.
        searchQuery.combine4(excludedCodes, permissionState, themeLiveData) { query, excluded, selected, theme ->
            jobs.launch("getCountries", viewModelScope) {
                loadState.value = ContentState.LOADING
                countrySource.getCountries().catchByViewModel(errorListener, loadState).collect {
                    loadState.value = ContentState.CONTENT

                    // Suggested countries come first. The match ignores case, so "ger" matches a
                    // name containing "Ger", and an empty query keeps every country.
                    val filtered = (it.suggested + it.all).filter {
                        it.displayName.contains(query, ignoreCase = true)
                    }.filter {
                        it.code !in excluded
                    }

                    emptyMessage.value = theme.getFormattedThemeString(R.string.countrySearch_label_emptySearch, query)
                    // Computed before the selected country is removed, so a query matching only
                    // the selected country does not show the empty state.
                    isEmpty.value = filtered.isEmpty()
                    // toSet keeps first-seen order and drops a country listed in both suggested
                    // and all.
                    filteredCountries.value = filtered.filter {
                        it.code != selected.countryCode
                    }.toSet()
                }
            }
        }

        permissionGranted.observeChanges {
            // Only a granted permission starts the lookup and attaches the label observers.
            if (it){
                fetchLocation(true)
                themeLiveData.observeChanges { theme ->
                    if (geoCountry.value == null) {
                        locationLabel.value = theme.getThemeString(R.string.countrySearch_label_useCurrentLocation)
                        locationSubtitle.value = theme.getThemeString(R.string.countrySearch_label_detectMyLocation)
                    }
                }
                // Each resolved country updates both labels and detectedCountry together.
                geoCountry.observeChanges {
                    locationLabel.value = getStringRes(R.string.countrySearch_label_yourCurrentLocation)
                    locationSubtitle.value = it.displayName
                    detectedCountry.value = it
                }
            }
        }
    }

    /** Resolves the device's current country from its location. */
    fun fetchLocation(notifyOnPermissionError: Boolean) {
        execute(
            viewModelScope,
            errorListener,
            false,
            { error ->
                val isPermissionError = error is LocationPermissionException
                // A permission error raises the event only when the caller asked for it. The
                // returned flag tells execute whether this was a permission error.
                if (isPermissionError && notifyOnPermissionError) {
                    permissionDeniedEvent.value = Unit
                }
                isPermissionError
            },
            { isFetchingLocation.value = false },
            {
                isLoading.value = true
                isFetchingLocation.value = true
            }
        ) {
            // Only the first location emission is used. A null location or a missing country code
            // leaves geoCountry unchanged.
            locationProvider.getLocation().first()?.countryCode?.let {
                geoCountry.value = Country(it)
            }
        }
    }
}
