/*
 * Finds the applicant's questionnaire id in the locally stored applicant, fetches that
 * questionnaire from the remote repository, and pairs it with any answers already stored on the
 * applicant.
 */
package app.questionnaire

import app.applicant.form.QuestionnaireResponse
import app.applicant.form.QuestionnaireSubmitModel
import app.result.Either
import app.service.ServiceContainer
import app.usecase.UseCase

/**
 * Loads the questionnaire the applicant's documents ask for, with the answers the applicant already
 * gave. Left carries the message of a failure.
 */
class LoadQuestionnaireUseCase(private val service: ServiceContainer) :
    UseCase<Unit, Either<String, Pair<QuestionnaireResponse, QuestionnaireSubmitModel?>>>(service.localSource) {

    override suspend fun run(params: Unit): Either<String, Pair<QuestionnaireResponse, QuestionnaireSubmitModel?>> = try {
        val applicant = localSource.getApplicant(service.preferences.applicantId)
        // Doc sets are searched in order and each offers questionnaireDefId before
        // questionnaireId; for example, sets with (def, id) of (null, null) then (null, "q2") give
        // "q2".
        val questionnaireId = applicant.requiredIdDocs.docSets.firstNotNullOfOrNull { it.questionnaireDefId ?: it.questionnaireId }
        if (questionnaireId == null) {
            Either.Left("The applicant has no questionnaire")
        } else {
            val questionnaire = service.remoteRepository.getApplicantConfig(questionnaireId)
            // No stored questionnaires gives null answers rather than an empty model.
            val answers = applicant.questionnaires?.let { QuestionnaireSubmitModel(applicant.id, it) }
            Either.Right(questionnaire to answers)
        }
    } catch (e: Exception) {
        Either.Left(handleError(e).message ?: e.javaClass.simpleName)
    }
}
