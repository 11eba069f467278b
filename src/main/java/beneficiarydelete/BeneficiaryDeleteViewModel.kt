package beneficiarydelete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.PaymentRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel

/**
 * Confirms the deletion of one saved beneficiary. [beneficiary] fires when the sheet is done: after
 * the deletion, or when it is cancelled.
 */
class BeneficiaryDeleteViewModel(
    val repository: PaymentRepository,
    val launchContext: ErrorListener,
) : BaseViewModel() {

    val beneficiaryId = MutableLiveData<String>()

    val beneficiary = SingleLiveEvent<Unit>()

    /** The cancel button closes the sheet like a finished deletion. */
    val submitEvent: SingleLiveEvent<Unit>
        get() = beneficiary

    /** Deletes the beneficiary; errors are shown through errorEvent and keep the sheet open. */
    fun onDeleteClicked() {
        viewModelScope.execute(launchContext) {
            deleteBeneficiary()
        }
    }

    suspend fun deleteBeneficiary() {
        repository.cancelPayment(beneficiaryId.value!!)
        beneficiary.value = Unit
    }
}
