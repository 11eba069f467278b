package submitting

import container.ContainerViewModel
import app.logging.Logger2

class SubmittingDocumentsViewModel() : ContainerViewModel() {

  init {
    // Logs once per instance, so every creation shows up in the log.
    Logger2.info("SubmittingDocumentsViewModel is created")
  }
}
