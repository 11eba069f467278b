package app.domain

import app.applicant.Applicant
import app.result.Either
import app.service.ServiceContainer
import app.usecase.UseCase
import com.ixrevan.sns.core.data.model.remote.Metavalue

/**
 * Saves the applicant data form: the standard fields (with the cleared ones removed), then the
 * client's own fields as metadata. Answers the applicant as the server stored it.
 */
class ApplicantRepository(private val service: ServiceContainer) :
    UseCase<ApplicantRepository.Params, Either<Exception, Applicant>>(service.localSource) {

    /**
     * data: the standard fields by key; removedKeys: the fields the user cleared; metadata: the
     * client's fields; removedInfoKeys: the cleared address parts.
     */
    class Params(
        val data: Map<String, Any>,
        val removedKeys: List<String>?,
        val metadata: List<Metavalue>,
        val removedInfoKeys: List<String>?
    )

    suspend operator fun invoke(params: Params): Either<Exception, Applicant> = run(params)

    override suspend fun run(params: Params): Either<Exception, Applicant> = try {
        val applicantId = service.preferences.applicantId
        val repository = service.remoteRepository
        val removed = (params.removedKeys.orEmpty() + params.removedInfoKeys.orEmpty()).ifEmpty { null }
        repository.submitQuestionnaire(applicantId, params.data, removed)
        repository.submitIdentityDocuments(applicantId, null, null, params.metadata, null)
        // The applicant as the server now holds it, requirements and review included.
        Either.Right(localSource.getApplicant(applicantId, force = true))
    } catch (e: Exception) {
        Either.Left(handleError(e))
    }
}
