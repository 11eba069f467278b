/*
 * Removes document images remotely. run looks up the stored applicant's inspection id and, when
 * one exists, calls updateStepStatus once per image id, then returns the params as the success
 * value. An error from any step goes through handleError into Either.Left.
 */
package app.domain

import app.result.Either
import app.service.ServiceContainer
import app.usecase.UseCase

class DeleteDocumentImagesUseCase(
    private val serviceContainer: ServiceContainer
) : UseCase<DeleteDocumentImagesUseCase.DeleteImagesParams, Either<Exception, DeleteDocumentImagesUseCase.DeleteImagesParams>>(
    localSource = serviceContainer.localSource
) {

    override suspend fun run(params: DeleteImagesParams): Either<Exception, DeleteImagesParams> {
        return try {
            val applicantId = serviceContainer.preferences.applicantId
            val applicantEntity = localSource.getApplicant(applicantId)
            val inspectionId = applicantEntity.inspectionId

            // Without an inspection there is nothing to delete remotely
            if (!inspectionId.isNullOrEmpty()) {
                // Ids are converted with toInt, so a non-numeric id such as "a1" throws, ends the
                // loop and yields Left; calls already made for earlier ids are not undone. An
                // empty list makes no calls.
                params.imageIds.forEach { imageId ->
                    serviceContainer.remoteRepository.updateStepStatus(inspectionId, imageId.toInt())
                }
            }

            Either.Right(params)
        } catch (e: Exception) {
            Either.Left(handleError(e))
        }
    }

    data class DeleteImagesParams(
        val imageIds: List<String>
    ) {
        // Printed under the short name "Params"
        override fun toString(): String = "Params(imageIds=$imageIds)"
    }
}
