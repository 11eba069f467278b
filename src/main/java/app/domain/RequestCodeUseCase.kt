/*
 * Requests a confirmation code for an applicant's e-mail address or phone number: sendVerification
 * packs its arguments into Params, and run posts a RequestCode body under the stored applicant id,
 * returning the response as Right or any Exception as Left.
 */
package app.domain

import app.applicant.form.RequestCode
import app.applicant.form.RequestCodeResponse
import app.result.Either
import app.service.ServiceContainer
import app.usecase.UseCase

class RequestCodeUseCase(serviceContainer: ServiceContainer) :
    UseCase<RequestCodeUseCase.Params, Either<Exception, RequestCodeResponse>>(serviceContainer.localSource) {

    data class Params(val identifierType: String, val identifier: String)

    /** Asks the server to send a confirmation code to the e-mail address or phone number. */
    suspend fun sendVerification(identifierType: String, identifier: String) = run(Params(identifierType, identifier))

    /**
     * These are set at construction, so they are ready before sendVerification or run can be
     * called.
     */
    private val config = serviceContainer.preferences
    private val repo = serviceContainer.remoteRepository

    /**
     * Every Exception is caught, so callers get a Left instead of a throw.
     */
    override suspend fun run(params: Params): Either<Exception, RequestCodeResponse> = try {
        val identifier = config.applicantId
        // The server call is keyed by the stored applicant id; params.identifier travels only
        // inside the body.
        val body = RequestCode("applicant", params.identifierType, params.identifier)
        val result = repo.createApplicant(identifier, body)
        Either.Right(result)
    } catch (e: Exception) {
        Either.Left(e)
    }
}
