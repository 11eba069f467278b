package app.observers

import app.model.VerificationRequest
import app.result.Either

class SendVerificationCoroutine(
    private val viewModel: LoadedDataViewModel,
    private val identifier: String,
    private val value: String
) {
    suspend operator fun invoke(){
        val repository = viewModel.repository
        // Any Exception from reading the applicant id or from the send call becomes Left, so
        // failures reach loadError instead of escaping the coroutine.
        val resultValues = try {
            val applicantId = repository.session.getApplicantId()
            Either.Right(repository.api.sendVerification(applicantId, VerificationRequest("applicant", identifier, value)))
        } catch (e: Exception) {
            Either.Left(e)
        }
        when(resultValues){
            is Either.Right -> {
                viewModel.codeResult.value = resultValues.value
            }

            is Either.Left -> {
                viewModel.loadError.value = resultValues.value
            }
        }

    }
}
