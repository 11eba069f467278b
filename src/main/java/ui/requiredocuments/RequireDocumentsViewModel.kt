/*
 * Holds the state and one-shot events of the required-documents screen, plus the two use cases the
 * click handlers call.
 */
package ui.requiredocuments

import androidx.lifecycle.MutableLiveData
import app.applicant.Agreement
import app.applicant.Applicant
import app.logging.Logger
import app.ui2.BaseViewModel
import app.livedata.SingleLiveEvent as EventLiveData
import event.EventWrapper
import kyc.verification.SendAgreementUseCase
import kyc.verification.SendLogUseCase

class RequireDocumentsViewModel(
    val eventChannel: SendLogUseCase,
    val requireDocumentsUseCase: SendAgreementUseCase) : BaseViewModel() {

  /**
   * Payloads are wrapped in EventWrapper so the fragment acts on each only once through
   * getContentIfNotHandled.
   */
  val closeEvent = EventLiveData<EventWrapper<Any?>>()
  val termsUrlEvent = EventLiveData<EventWrapper<String?>>()

  /** The applicant of the check and the terms it agrees to by continuing. */
  val applicant = MutableLiveData<Applicant>()
  val agreement = MutableLiveData<Agreement>()

  init {
    Logger.root.info("RequireDocumentsViewModel is created")
    // The screen starts with loading off.
    loading.value = false
  }
}
