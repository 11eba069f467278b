/*
 * Checks a user-entered code by sending it to the remote repository's submitDocumentMetadata call,
 * together with the verification id and the applicant id kept in preferences. run does the work
 * and turns any thrown Exception into Either.Left. checkCode is a shortcut that builds the params
 * and calls run.
 */
package app.domain

import app.applicant.form.RequestCodeResponse
import app.applicant2.DefaultableApplicantRepository
import app.result.Either
import app.service.ServiceContainer
import app.usecase.UseCase
import prefs.PreferenceStore

class CheckCodeUseCase(serviceContainer: ServiceContainer) : UseCase<CheckCodeUseCase.CheckCodeParams, Either<Exception, RequestCodeResponse>>(
    localSource = serviceContainer.localSource
) {

    private val store: PreferenceStore = serviceContainer.preferences
    private val service: DefaultableApplicantRepository = serviceContainer.remoteRepository

    override suspend fun run(params: CheckCodeParams): Either<Exception, RequestCodeResponse> {
        return try {
            val applicantId = store.applicantId
            val result = service.submitDocumentMetadata(
                applicantId,
                params.verificationId,
                params.code
            )
            // The server response is passed back unchanged as the success value.
            Either.Right(result)
        } catch (e: Exception) {
            // The raw exception is returned as is; unlike the other use cases here, it is not
            // passed through handleError.
            Either.Left(e)
        }
    }

    /** Checks the code the user entered for the confirmation with this id. */
    suspend fun checkCode(verificationId: String, code: String) = run(CheckCodeParams(verificationId, code))

    data class CheckCodeParams(
        var verificationId: String,
        var code: String
    ) {
        // Printed under the short name "Params"
        override fun toString(): String = "Params(verificationId=$verificationId, code=$code)"
    }
}
