/*
 * Sends an exception and its message to the view model's log use case at error level, suspending
 * until the call returns.
 */
package app.ui.listeners

import app.applicant.LogLevel
import kyc.verification.SendLogUseCase

class SendLogAction internal constructor(
    private val viewModel: PhotoDocumentViewModel,
    private val error: Exception,
    private val message: String
) {
    suspend fun run() {
        viewModel.sendLogUseCase.run(SendLogUseCase.LogRequest(LogLevel.Error, error, message))
    }
}
