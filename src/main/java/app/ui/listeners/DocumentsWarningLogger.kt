/*
 * Sends one warning-level log that names the received documents and the current document type, and
 * attaches the same text wrapped in an IllegalArgumentException as the error.
 */
package app.ui.listeners

import app.applicant.LogLevel
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import kyc.verification.SendLogUseCase

class DocumentsWarningLogger internal constructor(private val documents: List<RemoteIdDoc>, private val viewModel: PhotoDocumentViewModel) {

    suspend fun run() {
        val s = documents.toString()
        val errorMessage = "Got warnings: " + s + " for " + viewModel.currentDocument().type.name
        viewModel.sendLogUseCase.run(SendLogUseCase.LogRequest(LogLevel.Warn, IllegalArgumentException(errorMessage), errorMessage))
    }
}
