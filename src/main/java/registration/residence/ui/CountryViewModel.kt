/*
 * Holds the residence screen's four country slots, works out when the user may continue, and
 * submits the choice. selectedOption names the slot that a pending search result should fill, and
 * goNext starts sign-up, sends the countries, tracks the pick and fires navigateNextEvent, in that
 * order.
 */
package registration.residence.ui

import androidx.lifecycle.MutableLiveData
import app.analytics.screen.RegistrationEvent.NationalityPicked
import app.di.component2.AuthService
import app.di.component2.EventTracker
import app.livedata.SingleLiveEvent
import app.livedata.combine
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.observers.ActionObserver
import state.ContentState
import tech.prirelix.global.domain.entity.country.Country

class CountryViewModel(
    val residenceUseCase: AuthService,
    @JvmField val resourceProvider: ErrorListener,
    val eventDispatcher: EventTracker,
) : BaseViewModel() {

    /**
     * Reset to NONE after each handled result, so a result only fills a slot when this was set
     * first.
     */
    var selectedOption: Int = OptionMapping.NONE

    @JvmField
    val firstCountry = MutableLiveData<Country?>()
    @JvmField
    val secondCountry = MutableLiveData<Country?>()
    @JvmField
    val thirdCountry = MutableLiveData<Country?>()
    @JvmField
    val fourthCountry = MutableLiveData<Country?>()
    @JvmField
    val canProceed = MutableLiveData<Boolean>()
    @JvmField
    val uiState = MutableLiveData<ContentState>()
    val navigateNextEvent = SingleLiveEvent<Unit>()
    val unsupportedCountryEvent = SingleLiveEvent<Unit>()
    val showErrorEvent = SingleLiveEvent<Unit>()
    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    init {

        // The theme value and the fourth country are ignored, so only the first three slots decide
        // whether the user can proceed.
        firstCountry.combine(
            data = secondCountry,
            data1 = thirdCountry,
            data2 = fourthCountry,
            data3 = themeLiveData,
        ) { first, second, third, _, _ ->
            canProceed.value = first != null && second != null && third != null
        }

        // Copies the first pick into both slots only while both are empty; once either is set,
        // later first-country changes leave them alone.
        firstCountry.observeChanges { country ->
            if (secondCountry.value == null && thirdCountry.value == null) {
                secondCountry.value = country
                thirdCountry.value = country
            }
        }

        fourthCountry.observeForever(
            ActionObserver(this, 4),
        )
    }

    suspend fun goNext() {
        val country = secondCountry.value

        // Sign-up starts here: it stores the first tokens that the onboarding calls below need.
        residenceUseCase.signUpInitiate()
        // A null first, second or third slot throws here, before tracking or navigation; the
        // fourth may be null.
        residenceUseCase.updateLocaleCountries(
            mainResidence = firstCountry.value!!,
            nationality = country!!,
            additional = thirdCountry.value!!,
            fourth = fourthCountry.value,
        )

        // Assumes the second country (the nationality) is set; a null value has already thrown above.
        eventDispatcher.trackEvent(NationalityPicked(residenceCountryCode = country.code))

        navigateNextEvent.value = Unit
    }

    object OptionMapping {
        const val NONE = 0
        const val RESIDENCE_1 = 1
        const val RESIDENCE_2 = 2
        const val RESIDENCE_3 = 3
        const val RESIDENCE_4 = 4

        private val optionIndexes = intArrayOf(
            RESIDENCE_1,
            RESIDENCE_2,
            RESIDENCE_3,
            RESIDENCE_4,
        )

        /**
         * NONE gives -1 and 1 to 4 map to themselves, e.g. 3 reads optionIndexes[2], which is 3;
         * any other value throws.
         */
        fun getForIndex(index: Int): Int {
            return if (index == NONE) -1 else optionIndexes[index.dec()]
        }
    }
}
