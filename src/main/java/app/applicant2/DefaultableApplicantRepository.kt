/*
 * Describes the same applicant operations as ApplicantRepository, in the form
 * CachingApplicantRepository implements. It differs in two places: getRequiredDocuments takes a
 * forceRefresh flag, and uploadDocument gives defaults to its trailing parameters. Callers can
 * therefore pass only the applicant, document type, file and country.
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

interface DefaultableApplicantRepository {
    suspend fun createApplicant(applicantId: String, request: RequestCode): RequestCodeResponse
    suspend fun updateStepStatus(applicantId: String, stepNumber: Int)
    suspend fun submitDocumentMetadata(applicantId: String, key: String, value: String): RequestCodeResponse
    suspend fun getApplicantStatus(applicantId: String): Applicant.Review
    /**
     * forceRefresh true asks for a fresh list instead of one kept from an earlier call; in
     * CachingApplicantRepository the stored list is also replaced whenever it is empty.
     */
    suspend fun getRequiredDocuments(applicantId: String, forceRefresh: Boolean): List<Document>
    suspend fun getApplicantConfig(applicantId: String): QuestionnaireResponse
    fun observeStatus(applicantId: String): Flow<String>
    suspend fun submitQuestionnaire(applicantId: String, document: Map<String, Any?>, sections: List<String>?): Applicant.Info
    suspend fun requestCheckResult(applicantId: String, scenario: String, actualType: String, actualValue: String, finalSteps: List<String>): BasicResponse
    suspend fun submitIdentityDocuments(applicantId: String, applicantName: String?, applicantEmail: String?, steps: List<Metavalue>, sdkConfigParams: List<String>?): Applicant
    /**
     * country has no default and must be passed, even as null; side and documentType default to
     * null and metadata to an empty map.
     */
    suspend fun uploadDocument(
        applicantId: String,
        idDocType: String,
        file: File,
        country: String?,
        side: DocumentSide? = null,
        metadata: Map<String, String> = emptyMap(),
        documentType: DocumentType? = null,
    ): RemoteIdDoc

    suspend fun resolveApplicant(model: QuestionnaireSubmitModel): QuestionnaireResponse
}
