package app.domain

import app.applicant.form.RequestCode
import app.applicant.form.RequestCodeResponse
import app.result.Either
import app.service.ServiceContainer

class RequestCodeUseCase(serviceContainer: ServiceContainer) :
    UseCase<RequestCodeUseCase.Params, Either<Exception, RequestCodeResponse>>(serviceContainer.dbSource) {

    data class Params(val identifierType: String, val identifier: String)

    private val config = serviceContainer.config
    private val repo = serviceContainer.repo

    /**
     * Every exception is returned as Left, so callers must check the result instead of catching.
     */
    override suspend fun run(params: Params): Either<Exception, RequestCodeResponse> = try {
        // The applicant identifier comes from config, while params.identifier only goes into the
        // request body.
        val identifier = config.getIdentifier()
        val body = RequestCode("applicant", params.identifierType, params.identifier)
        val result = repo.createApplicant(identifier, body)
        Either.Right(result)
    } catch (e: Exception) {
        Either.Left(e)
    }
}
