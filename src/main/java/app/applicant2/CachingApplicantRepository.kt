/*
 * Adapts an ApplicantRepository to the DefaultableApplicantRepository shape by forwarding each
 * call unchanged to the wrapped delegate, except the required-documents lookup. That lookup keeps
 * the last fetched list in memory and serves it again until a caller asks for a refresh or the
 * stored list is empty. The uploadDocument defaults are inherited from the interface, so callers
 * holding this class may omit side, metadata and documentType. The override then passes the
 * resolved values on to the delegate by name.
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

class CachingApplicantRepository(private val delegate: ApplicantRepository) : DefaultableApplicantRepository {

    /**
     * Last list returned by the delegate, shared across all applicantIds; it starts empty, so the
     * first lookup always goes to the delegate.
     */
    private var documents: List<Document> = emptyList()

    override suspend fun createApplicant(applicantId: String, request: RequestCode): RequestCodeResponse {
        return delegate.createApplicant(applicantId, request)
    }

    override suspend fun updateStepStatus(
        applicantId: String,
        stepNumber: Int
    ) {
        return delegate.updateStepStatus(applicantId, stepNumber)
    }

    override suspend fun submitDocumentMetadata(
        applicantId: String,
        key: String,
        value: String
    ): RequestCodeResponse {
        return delegate.submitDocumentMetadata(applicantId, key, value)
    }

    override suspend fun getApplicantStatus(applicantId: String): Applicant.Review {
        return delegate.getApplicantStatus(applicantId)
    }

    /**
     * Example: a first call with forceRefresh false fetches and stores three documents, and a
     * later call with false returns those three without a delegate call. A call with true replaces
     * them. If the delegate returns an empty list, the next call fetches again, since emptiness is
     * the miss condition. The stored list is not tied to applicantId, so a lookup for another
     * applicant returns the earlier list unless forceRefresh is set.
     */
    override suspend fun getRequiredDocuments(applicantId: String, forceRefresh: Boolean): List<Document> {
        if (documents.isEmpty() || forceRefresh) {
            documents = delegate.getRequiredDocuments(applicantId)
        }

        return documents
    }

    override suspend fun getApplicantConfig(applicantId: String): QuestionnaireResponse {
        return delegate.getApplicantConfig(applicantId)
    }

    override fun observeStatus(applicantId: String): Flow<String> {
        return delegate.observeStatus(applicantId)
    }

    override suspend fun submitQuestionnaire(
        applicantId: String,
        document: Map<String, Any?>,
        sections: List<String>?
    ): Applicant.Info {
        return delegate.submitQuestionnaire(applicantId, document, sections)
    }

    override suspend fun requestCheckResult(
        applicantId: String,
        scenario: String,
        actualType: String,
        actualValue: String,
        finalSteps: List<String>
    ): BasicResponse {
        return delegate.requestCheckResult(applicantId, scenario, actualType, actualValue, finalSteps)
    }

    override suspend fun submitIdentityDocuments(
        applicantId: String,
        applicantName: String?,
        applicantEmail: String?,
        steps: List<Metavalue>,
        sdkConfigParams: List<String>?
    ): Applicant {
        return delegate.submitIdentityDocuments(applicantId, applicantName, applicantEmail, steps, sdkConfigParams)
    }

    override suspend fun uploadDocument(
        applicantId: String,
        idDocType: String,
        file: File,
        country: String?,
        side: DocumentSide?,
        metadata: Map<String, String>,
        documentType: DocumentType?,
    ): RemoteIdDoc {
        return delegate.uploadDocument(
            applicantId = applicantId,
            idDocType = idDocType,
            file = file,
            country = country,
            side = side,
            metadata = metadata,
            documentType = documentType
        )
    }

    override suspend fun resolveApplicant(model: QuestionnaireSubmitModel): QuestionnaireResponse {
        return delegate.resolveApplicant(model)
    }

}
