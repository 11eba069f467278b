package app.questionnaire

import app.result.Either
import app.service.ServiceContainer
import app.usecase.UseCase
import questionnaire.UploadResult
import java.io.File

/** Uploads the files attached to one questionnaire item, one after another. */
class UploadDocumentsUseCase(private val service: ServiceContainer) :
    UseCase<UploadDocumentsUseCase.Params, Either<Exception, UploadResult>>(service.localSource) {

    class Params(val itemId: String, val files: List<File>)

    override suspend fun run(params: Params): Either<Exception, UploadResult> = try {
        val applicantId = service.preferences.applicantId
        val docs = params.files.map { file ->
            service.remoteRepository.uploadDocument(applicantId, ID_DOC_TYPE, file, null)
        }
        Either.Right(UploadResult(params.itemId, docs))
    } catch (e: Exception) {
        Either.Left(handleError(e))
    }

    companion object {
        /** The document type the server files questionnaire attachments under. */
        const val ID_DOC_TYPE = "QUESTIONNAIRE"
    }
}
