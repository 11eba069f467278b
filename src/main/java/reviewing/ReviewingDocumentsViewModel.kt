/*
 * Adds only a creation log line on top of ContainerViewModel.
 */
package reviewing

import app.logging.Logger
import container.ContainerViewModel

class ReviewingDocumentsViewModel : ContainerViewModel() {

    init {
        Logger.info("ReviewingDocumentsViewModel is created")
    }
}
