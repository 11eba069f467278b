package kyc.verification

import app.applicant.Agreement
import app.result.Either
import app.service.ServiceContainer
import app.usecase.UseCase

/**
 * The agreement the applicant gives by continuing: the one the server holds for it, or else a new
 * one from this session's flow, which the required-documents screen sends.
 */
class AgreementUseCase(private val service: ServiceContainer) :
    UseCase<Unit, Either<Exception, Agreement?>>(service.localSource) {

    override suspend fun run(params: Unit): Either<Exception, Agreement?> = try {
        val applicant = localSource.getApplicant(service.preferences.applicantId)
        Either.Right(applicant.agreement ?: Agreement(null, service.session.flowName, null, null))
    } catch (e: Exception) {
        Either.Left(handleError(e))
    }

    suspend fun execute(): Either<Exception, Agreement?> = run(Unit)
}
