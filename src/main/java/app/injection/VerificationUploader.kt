/*
 * Implements the education repository by passing each call to the verification API held in
 * VerificationDependencies. A document upload first checks the file size, then sends a randomly
 * prefixed file name, the Base64-encoded content and the verification type as text. Education
 * details are copied field by field into a request.
 */
package app.injection

import android.net.Uri
import app.api.EducationRepository
import app.model2.VerificationType
import app.util3.UriResolver
import java.util.UUID
import quiz.dto.EducationRequest
import quiz.dto.FileUploadRequest
import tech.prirelix.global.domain.entity.plans.StudentEducation
import tech.prirelix.global.domain.exeption.FileSizeExceededException

class VerificationUploader(
    private val deps: VerificationDependencies,
    private val validator: UriResolver,
) : EducationRepository {

    override suspend fun syncEducation(): Unit = with(deps) {
        api.submitStudentVerification()
    }

    override suspend fun uploadEducationDocument(uri: Uri, type: VerificationType): Unit = with(deps) {
        // A file that fails the size check is rejected before its content is read or sent.
        if (!validator.isSmallFile(uri)) {
            throw FileSizeExceededException("File must be < 10Mb size")
        }

        // Уникальное имя файла для сервера
        val fileName = "${UUID.randomUUID()}_${validator.getFileName(uri)}"

        api.uploadDocuments(
            FileUploadRequest(
                filename = fileName,
                data = uriResolver.encodeUriToBase64(uri),
                type = when (type) {
                    // Because this when is used as a value, it must cover every VerificationType
                    // case; each case shown sends its own constant name as the type string.
                    VerificationType.STUDENT_VERIFICATION -> "STUDENT_VERIFICATION"
                    VerificationType.PIN_VERIFICATION -> "PIN_VERIFICATION"
                    VerificationType.VISA_VERIFICATION -> "VISA_VERIFICATION"
                    VerificationType.RESIDENCE_VERIFICATION -> "RESIDENCE_VERIFICATION"
                }
            )
        )
    }

    override suspend fun saveStudentEducation(education: StudentEducation): Unit = with(deps) {
        // Renames fields on the way out: university becomes institution, enrollment becomes
        // startedAt and graduation becomes endedAt.
        api.submitUniversityDetails(
            EducationRequest(
                institution = education.university,
                major = education.major,
                startedAt = education.enrollment,
                endedAt = education.graduation
            )
        )
    }
}
