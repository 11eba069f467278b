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
  val beneficiaryIdLiveData = MutableLiveData<String>()
  val beneficiaryLiveData = MutableLiveData<Beneficiary>()
  val loadState = MutableLiveData<ContentState>()
  val amountText = MutableLiveData<String>()
  val recipientNameText = MutableLiveData<String>()
  val paymentTypeDescription = MutableLiveData<String>()
  val bankNameText = MutableLiveData<String>()
  val detailsMap = MutableLiveData<Map<String, String>>()
  val noteText = MutableLiveData<String>()
  val validationError = MutableLiveData<String>()
  val isSubmitEnabled = MutableLiveData<Boolean>()
  val updateSuccessEvent = SingleLiveEvent<String>()

  init {
    // Each new beneficiary id starts a load for that id.
    beneficiaryIdLiveData.observeForever(ChangeObserver(this::loadBeneficiaryContinuation))
    // The fields are remapped whenever either the beneficiary or the theme changes.
    beneficiaryLiveData
      .combine2(this.themeLiveData, BeneficiaryStateMapper(this))
    // Every note edit re-evaluates whether submit is allowed.
    noteText.observeForever(DispatchObserver(this::updateSubmitEnabled))
  }

  fun updateSubmitEnabled() {
    // Submit is enabled only while validationError is null.
    isSubmitEnabled.value = validationError.value == null
  }
}
