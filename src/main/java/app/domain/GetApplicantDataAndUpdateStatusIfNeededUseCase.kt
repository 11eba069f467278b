/*
 * Loads the stored applicant and its required documents, brings dependent state up to date, and
 * returns both as a pair. run keeps the local language in step with the device locale and orders
 * the documents with ApplicantDocumentFilter. It copies the applicant-level moderation comment
 * into rejected required documents that lack their own. When the review is at Init and every
 * document is submitted, it refreshes the review from the server, then saves any SDK state that
 * resolveSdkState derives. Any failure goes through handleError into Either.Left.
 */
package app.domain

import app.applicant.Applicant
import app.applicant.ApplicantDocumentFilter
import app.applicant.ReviewStatus
import app.applicant.resolveSdkState
import app.applicant2.DefaultableApplicantRepository
import app.result.Either
import app.service.ServiceContainer
import app.usecase.UseCase
import com.ixrevan.sns.core.data.model.Document
import prefs.PreferenceStore

class GetApplicantDataAndUpdateStatusIfNeededUseCase(
    serviceContainer: ServiceContainer,
) : UseCase<GetApplicantDataAndUpdateStatusIfNeededUseCase.UpdateStatusParams, Either<Exception, Pair<Applicant, List<Document>>>>(
    localSource = serviceContainer.localSource
) {

    private val service: DefaultableApplicantRepository = serviceContainer.remoteRepository
    private val store: PreferenceStore = serviceContainer.preferences

    override suspend fun run(params: UpdateStatusParams): Either<Exception, Pair<Applicant, List<Document>>> {
        return try {
            val applicantId = store.applicantId
            // The force flag is passed both here and to getRequiredDocuments, so one flag governs
            // both loads.
            val applicantSingularEntity = localSource.getApplicant(applicantId, params.force)
            val currentLang = localSource.getLocale().language
            
            // The comparison ignores case, so "EN" against "en" causes no update.
            if (!currentLang.equals(applicantSingularEntity.lang, ignoreCase = true)) {
                localSource.updateLanguage(applicantSingularEntity.id, currentLang)
            }

            val rawDocs = service.getRequiredDocuments(applicantId, params.force)

            // sortedWith only reorders, using the filter as a comparator; no document is dropped.
            val filteredDocs = rawDocs.sortedWith(ApplicantDocumentFilter(applicantSingularEntity))

            // A document is rebuilt only if it is required, rejected and its review has no
            // moderation comment. In the copy, only the review's moderationComment changes, taken
            // from the applicant's review result. A null result or a null review stays null.
            val listApplicantDocument = filteredDocs.map { document ->
                if (document.type.isRequired() && document.isRejected && document.review?.moderationComment.isNullOrEmpty()) {
                    document.copy(
                        result = document.result?.let { result ->
                            Document.Result(
                                    review = result.review?.let {
                                        Document.Result.Review(
                                                reviewAnswer = it.reviewAnswer,
                                                moderationComment = applicantSingularEntity.review.result?.moderationComment,
                                                clientComment = it.clientComment,
                                                rejectLabels = it.rejectLabels
                                        )
                                    },
                                    moderationComment = result.moderationComment,
                                    clientComment = result.clientComment,
                                    rejectIds = result.rejectIds,
                                    reviewsById = result.reviewsById
                            )
                        }
                    )
                } else {
                    document
                }
            }

            // all returns true for an empty list, so an Init applicant with no required documents
            // still has its review refetched. The new review is set on the entity that is
            // returned.
            if (applicantSingularEntity.review.status == ReviewStatus.Init && listApplicantDocument.all { it.isSubmitted }) {
                applicantSingularEntity.review = service.getApplicantStatus(applicantId)
            }

            // A null state means nothing is written.
            resolveSdkState(applicantSingularEntity, listApplicantDocument)?.let {
                localSource.updateSdkState(it)
            }

            Either.Right(Pair(applicantSingularEntity, listApplicantDocument))
        } catch (e: Exception) {
            Either.Left(handleError(e))
        }
    }

    data class UpdateStatusParams(val force: Boolean = false) {
        // Printed under the short name "Params"
        override fun toString(): String = "Params(force=$force)"
    }
}
