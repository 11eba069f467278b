/*
 * Drives the screen from three LiveData inputs. Setting isOnline to true loads cities directly.
 * Setting it to false first checks terms acceptance, then either navigates onward or falls back to
 * loading cities. isTncChecked is mirrored into isTermsVisible, and each theme value rebuilds
 * termsText. Navigation goes out as single events through navigationEvents, while flow errors are
 * routed by catchByViewModel to the tracker and uiState. Work runs as named jobs in
 * viewModelScope.
 */
package tnc

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di.component2.OrderRepository
import app.livedata.SingleLiveEvent
import app.livedata.observeChanges
import app.security.provider.ProviderHelpers.dispatchNavigation
import app.presentation.error.ErrorListener
import state.ContentState
import app.ui.base.BaseViewModel
import app.ui.util.resolveAttrHtml
import ride2.AvailableCity
import tech.prirelix.global.R
import util2.zip

/**
 * Used on 'Terms and Conditions' screen.
 */
class TncViewModel(
    private val repository: OrderRepository,
    private val tracker: ErrorListener
) : BaseViewModel() {

    @JvmField val isOnline = MutableLiveData<Boolean>()

    @JvmField val cities = MutableLiveData<List<AvailableCity>>()
    @JvmField val uiState = MutableLiveData<ContentState>()

    @JvmField val isTncChecked = MutableLiveData<Boolean>()
    @JvmField val isTermsVisible = MutableLiveData<Boolean>()
    @JvmField val termsText = MutableLiveData<Spanned>()

    val navigationEvents = SingleLiveEvent<NavDirections>()

    init {
        // Starts in LOADING, and only a city list emitted by loadAvailableCities moves it to
        // CONTENT.
        uiState.value = ContentState.LOADING
        isOnline.observeChanges { isOnline ->
            when (isOnline) {
                true -> jobs.launch("loadAvailableCities", viewModelScope) { loadAvailableCities() }
                false -> jobs.launch("checkTnc", viewModelScope) { checkTnc() }
            }
        }
        isTncChecked.observeChanges { isTncChecked ->
            isTermsVisible.value = isTncChecked
        }
        themeLiveData.observeChanges { theme ->
            termsText.value = theme.resolveAttrHtml(
                R.string.tormeRo_label_termsAndConditions,
                "https://www.carshare.example/car-terms-and-conditions",
                R.string.tormeRo_label_legalAgreement
            )
        }
    }

    /**
     * Each emitted list replaces cities and switches uiState to CONTENT. Failures are handled
     * upstream by catchByViewModel with the tracker and uiState.
     */
    private suspend fun loadAvailableCities() =
        repository.getAvailableCities()
            .catchByViewModel(tracker, uiState)
            .collect { cities ->
                this@TncViewModel.cities.value = cities
                uiState.value = ContentState.CONTENT
            }

    /**
     * Orders are reset before the event is posted, so navigation to the QR scanner happens only
     * after resetOrders returns.
     */
    fun onContinueClicked() = jobs.launch("onContinueClicked", viewModelScope) {
        repository.resetOrders()
        navigationEvents.value = ActionOnlyNavDirections(R.id.toQrScanner)
    }

    private suspend fun checkTnc() = repository.run {
        // zip pairs the two flows: terms accepted first, any existing order second. The pair is
        // destructured below as isCheckoutUnlocked and isDeliveryAvailable.
        isTncAccepted() zip isAnyOrderExist()
    }.catchByViewModel(tracker, uiState)
        .collect { (isCheckoutUnlocked, isDeliveryAvailable) ->
            if (isCheckoutUnlocked) {
                // Three cases: accepted with an order goes to booking with no place or car;
                // accepted with no order goes to the QR scanner; not accepted loads cities so the
                // terms stay on screen.
                if (isDeliveryAvailable)
                    navigationEvents.value = ToBookingAction(null, null)
                else
                    dispatchNavigation(R.id.toQrScanner, navigationEvents)
            } else {
                jobs.launch("loadAvailableCities", viewModelScope) { loadAvailableCities() }
            }
        }
}
