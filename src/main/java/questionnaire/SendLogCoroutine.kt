/*
 * Forwards a caught exception and its message to the log-sending use case as one error-level log
 * request.
 */
package questionnaire

import app.applicant.LogLevel
import kyc.verification.SendLogUseCase

class SendLogCoroutine(
    private val viewModel: QuestionnaireState,
    private val error: Exception,
    private val message: String
) {

    suspend fun run() {
        viewModel.sendLogUseCase.run(SendLogUseCase.LogRequest(LogLevel.Error, error, message))
    }
}
