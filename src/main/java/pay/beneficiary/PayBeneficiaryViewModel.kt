/*
 * Holds the pay-beneficiary screen's state as live data and wires it together at construction. A
 * new beneficiary id is handed to ChangeObserver. The loaded beneficiary is combined with the
 * theme and filled into the display fields by BeneficiaryStateMapper. Note changes go to
 * DispatchObserver.
 */
package pay.beneficiary

import androidx.lifecycle.MutableLiveData
import app.di.component2.EventTracker
import app.di.component2.PaymentRepository
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.observers.ChangeObserver
import app.ui.observers.DispatchObserver
import beneficiary.Beneficiary
import validation.Validator
import app.livedata.SingleLiveEvent
import state.ContentState

class PayBeneficiaryViewModel(
  val beneficiaryUseCase: PaymentRepository,
  val dispatcher: ErrorListener,
  val beneficiaryMapper: Validator,
  val eventSender: EventTracker
) : BaseViewModel() {
  @JvmField val beneficiaryIdLiveData = MutableLiveData<String>()
  @JvmField val beneficiaryLiveData = MutableLiveData<Beneficiary>()
  @JvmField val loadState = MutableLiveData<ContentState>()
  @JvmField val amountText = MutableLiveData<String>()
  @JvmField val recipientNameText = MutableLiveData<String>()
  @JvmField val paymentTypeDescription = MutableLiveData<String>()
  @JvmField val bankNameText = MutableLiveData<String>()
  @JvmField val detailsMap = MutableLiveData<Map<String, String>>()
  @JvmField val noteText = MutableLiveData<String>()
  @JvmField val validationError = MutableLiveData<String>()
  @JvmField val isSubmitEnabled = MutableLiveData<Boolean>()
  @JvmField val updateSuccessEvent = SingleLiveEvent<String>()

  init {
    // observeForever has no lifecycle owner, so these observers stay registered until removed.
    beneficiaryIdLiveData.observeForever(ChangeObserver(this, 4))
    beneficiaryLiveData
      .combine2(this.themeLiveData, BeneficiaryStateMapper(this))
    noteText.observeForever(DispatchObserver(this, 2))
  }

  /**
   * Submit is enabled only while validationError is null; any non-null message, even a blank one,
   * disables it.
   */
  fun updateSubmitEnabled() {
    isSubmitEnabled.value = validationError.value == null
  }
}
