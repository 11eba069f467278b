/*
 * Sends the applicant's questionnaire answers to the remote repository and returns the
 * questionnaire the server answers with, or the failure.
 */
package app.questionnaire

import app.applicant.form.QuestionnaireResponse
import app.applicant.form.QuestionnaireSubmitModel
import app.result.Either
import app.service.ServiceContainer
import app.usecase.UseCase

/** Saves the applicant's questionnaire answers. */
class SubmitQuestionnaireUseCase(private val service: ServiceContainer) :
    UseCase<QuestionnaireSubmitModel, Either<Exception, QuestionnaireResponse>>(service.localSource) {

    override suspend fun run(params: QuestionnaireSubmitModel): Either<Exception, QuestionnaireResponse> = try {
        Either.Right(service.remoteRepository.resolveApplicant(params))
    } catch (e: Exception) {
        // The failure goes through handleError, and its result is returned whole rather than as a
        // message.
        Either.Left(handleError(e))
    }
}
