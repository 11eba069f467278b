package beneficiaryList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.ui.base.BaseViewModel
import beneficiary.Beneficiary
import app.presentation.error.ErrorListener
import app.livedata.SingleLiveEvent
import app.di.component2.PaymentRepository
import state.ContentState

class BeneficiaryListViewModel(
    val repository: PaymentRepository,
    val dispatcher: ErrorListener
) : BaseViewModel() {

    val loadingState = MutableLiveData<ContentState>()
    val removeSucceeded = MutableLiveData<Boolean>()
    val beneficiaries = MutableLiveData<List<Beneficiary>>()
    val navigationEvents = SingleLiveEvent<NavDirections>()
    val messageEvents = SingleLiveEvent<Unit>()

    /**
     * Loading starts as soon as the view model is created, before any observer attaches.
     */
    init {
        getBeneficiaries()
    }

    fun onRemoveClicked(id: String) {
        // Runs with dispatcher as the error listener; no state here is changed.
        viewModelScope.launchSafely(dispatcher) {
            repository.removeBeneficiary(id)
        }
    }

    private fun getBeneficiaries() {
        jobs.launch("getBeneficiaries", viewModelScope) {
            // LOADING is set before collecting; each emission publishes the list, then CONTENT, so
            // later emissions leave the state at CONTENT.
            loadingState.setValue(ContentState.LOADING)
            repository.getPaymentHistory("")
                .withErrorHandling(dispatcher, loadingState)
                .collect {
                    beneficiaries.setValue(it)
                    loadingState.setValue(ContentState.CONTENT)
                }
        }
    }
}
