/*
 * Container view model for the submitting screen that logs each time an instance is created.
 */
package submitting

import container.ContainerViewModel
import app.logging.Logger

class SubmittingDocumentsViewModel() : ContainerViewModel() {

  init {
    Logger.info("SubmittingDocumentsViewModel is created")
  }
}
