package reviewing

import app.logging.Logger2
import container.ContainerViewModel

class ReviewingDocumentsViewModel : ContainerViewModel() {

    init {
        // Logged once each time a new instance is constructed.
        Logger2.info("ReviewingDocumentsViewModel is created")
    }
}
