package kyc.verification

import app.applicant.Applicant
import app.result.Either
import app.service.ServiceContainer
import app.usecase.UseCase

/** Loads the applicant the form is filled for, fresh from the SDK server. */
class FormCallbacks(private val service: ServiceContainer) :
    UseCase<FormCallbacks.Params, Either<Exception, Applicant>>(service.localSource) {

    /** No arguments: the applicant is the one of the running session. */
    class Params

    suspend operator fun invoke(params: Params): Either<Exception, Applicant> = run(params)

    override suspend fun run(params: Params): Either<Exception, Applicant> = try {
        Either.Right(localSource.getApplicant(service.preferences.applicantId, force = true))
    } catch (e: Exception) {
        Either.Left(handleError(e))
    }
}
