package local

import app.applicant.Agreement
import app.applicant.AppConfig
import app.applicant.Applicant
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The applicant store over the SDK server: the configuration and the applicant are kept once
 * loaded (per flow, per applicant) and fetched again only when forced or after a change.
 */
class ApplicantLocalSource(private val dao: LocalDataSourceDao, private val locale: Locale) : ApplicantStore {

    /** Keyed by flow name; the default flow is kept under "". */
    private val configs = ConcurrentHashMap<String, AppConfig>()
    private val applicants = ConcurrentHashMap<String, Applicant>()

    override suspend fun getConfig(flowName: String?, force: Boolean): AppConfig {
        val key = flowName.orEmpty()
        if (!force) configs[key]?.let { return it }
        return dao.getConfig(flowName).also { configs[key] = it }
    }

    /** The stored applicant no longer holds the agreement, so it is loaded again on next use. */
    override suspend fun sendAgreement(agreement: Agreement, applicant: Applicant): Agreement {
        val stored = dao.sendAgreement(applicant.id, agreement)
        applicants.remove(applicant.id)
        return stored
    }

    override suspend fun getApplicant(applicantId: String, force: Boolean): Applicant {
        if (!force) applicants[applicantId]?.let { return it }
        return dao.getApplicant(applicantId).also { applicants[applicantId] = it }
    }

    override suspend fun getStringResources(language: String): Map<String, Any?> =
        dao.getStringResources(language)

    /** The SDK state last resolved for the applicant. */
    var sdkState: SNSSDKState? = null
        private set

    override fun getLocale(): Locale = locale

    /** The stored applicant no longer holds its old language, so it is loaded again on next use. */
    override suspend fun updateLanguage(applicantId: String, language: String) {
        dao.updateLanguage(mapOf("id" to applicantId, "lang" to language))
        applicants.remove(applicantId)
    }

    override fun updateSdkState(state: SNSSDKState) {
        sdkState = state
    }
}
