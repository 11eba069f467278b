package submitting

import container.PaymentDetailsMapper
import app.logging.a_2

class SubmittingDocumentsViewModel() : PaymentDetailsMapper() {

  init {
    // Logs once per instance, so every creation shows up in the log.
    a_2.a.g("SubmittingDocumentsViewModel is created")
  }
}
