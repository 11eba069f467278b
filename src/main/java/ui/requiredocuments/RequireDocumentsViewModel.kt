package ui.requiredocuments

import app.logging.Logger2
import base.BaseViewModel
import events.EventLiveData
import event.EventWrapper
import kyc.verification.SendAgreementUseCase
import kyc.verification.SendLogUseCase

class RequireDocumentsViewModel(
    val eventChannel: SendLogUseCase,
    val requireDocumentsUseCase: SendAgreementUseCase) : BaseViewModel() {

  /**
   * Each event is wrapped so that observers can consume it once.
   */
  val closeEvent = EventLiveData<EventWrapper<Any?>>()
  val termsUrlEvent = EventLiveData<EventWrapper<String?>>()

  init {
    Logger2.root.info("RequireDocumentsViewModel is created")
    // Loading starts false, so no progress is shown at first.
    loading.value = false
  }
}
