/*
 * Declares the suspend operations a caller uses to create an applicant, report step progress, and
 * fetch status, configuration and required documents. It also covers submitting questionnaires and
 * identity data and uploading document files. Every operation except resolveApplicant is keyed by
 * an applicantId. Only observeStatus is not suspend; it returns a Flow of status strings rather
 * than a single result. CachingApplicantRepository wraps an implementation of this interface and
 * adds the forceRefresh flag and the upload defaults.
 */
package app.applicant2

import app.applicant.Applicant
import app.applicant.DocumentSide
import app.applicant.DocumentType
import app.applicant.form.BasicResponse
import app.applicant.form.QuestionnaireResponse
import app.applicant.form.QuestionnaireSubmitModel
import app.applicant.form.RequestCode
import app.applicant.form.RequestCodeResponse
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.remote.Metavalue
import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc
import kotlinx.coroutines.flow.Flow
import java.io.File

interface ApplicantRepository {
    suspend fun createApplicant(applicantId: String, request: RequestCode): RequestCodeResponse
    suspend fun updateStepStatus(applicantId: String, stepNumber: Int)
    suspend fun submitDocumentMetadata(applicantId: String, key: String, value: String): RequestCodeResponse
    suspend fun getApplicantStatus(applicantId: String): Applicant.Review
    suspend fun getRequiredDocuments(applicantId: String): List<Document>
    suspend fun getApplicantConfig(applicantId: String): QuestionnaireResponse
    fun observeStatus(applicantId: String): Flow<String>
    suspend fun submitQuestionnaire(applicantId: String, document: Map<String, Any?>, sections: List<String>?): Applicant.Info
    suspend fun requestCheckResult(applicantId: String, scenario: String, actualType: String, actualValue: String, finalSteps: List<String>): BasicResponse
    suspend fun submitIdentityDocuments(applicantId: String, applicantName: String?, applicantEmail: String?, steps: List<Metavalue>, sdkConfigParams: List<String>?): Applicant
    /**
     * Every parameter must be passed here; the defaults for side, metadata and documentType exist
     * only on DefaultableApplicantRepository.
     */
    suspend fun uploadDocument(
        applicantId: String,
        idDocType: String,
        file: File,
        country: String?,
        side: DocumentSide?,
        metadata: Map<String, String>,
        documentType: DocumentType?,
    ): RemoteIdDoc

    suspend fun resolveApplicant(model: QuestionnaireSubmitModel): QuestionnaireResponse
}
