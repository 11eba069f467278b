/*
 * Holds the beneficiary list screen's state. Loading starts on construction, and LiveData is
 * exposed for the loading state, the list, the removal outcome, and one-off navigation and message
 * events. Removal goes straight to the repository without toggling the loading indicator.
 */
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

    @JvmField val loadingState = MutableLiveData<ContentState>()
    @JvmField val removeSucceeded = MutableLiveData<Boolean>()
    @JvmField val beneficiaries = MutableLiveData<List<Beneficiary>>()
    @JvmField val navigationEvents = SingleLiveEvent<NavDirections>()
    @JvmField val messageEvents = SingleLiveEvent<Unit>()

    /**
     * Loading starts as soon as the view model is created, so observers attach while the first
     * request is already running.
     */
    init {
        getBeneficiaries()
    }

    fun onRemoveClicked(id: String) {
        viewModelScope.execute(dispatcher, showLoading = false) {
            repository.cancelPayment(id)
        }
    }

    private fun getBeneficiaries() {
        jobs.launch("getBeneficiaries", viewModelScope) {
            loadingState.setValue(ContentState.LOADING)
            repository.getPaymentHistory("")
                .catchByViewModel(dispatcher, loadingState)
                .collect {
                    beneficiaries.setValue(it)
                    loadingState.setValue(ContentState.CONTENT)
                }
        }
    }
}
