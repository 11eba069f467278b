package local

import app.applicant.Agreement
import app.applicant.AppConfig
import app.applicant.Applicant
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale

/** The applicant's data as the identity-check screens read and send it through the SDK server. */
interface ApplicantStore {

    /** The configuration of the given flow (the default flow for null); force skips the cache. */
    suspend fun getConfig(flowName: String?, force: Boolean = false): AppConfig

    /** Sends the applicant's consent and answers with the agreement as the server stored it. */
    suspend fun sendAgreement(agreement: Agreement, applicant: Applicant): Agreement

    /** The applicant with the given id (force skips the cache). */
    suspend fun getApplicant(applicantId: String, force: Boolean = false): Applicant

    /** The SDK server's texts for the language, by key. */
    suspend fun getStringResources(language: String): Map<String, Any?>

    /** The locale the applicant's texts are shown in. */
    fun getLocale(): Locale

    /** Sets the language of the applicant's texts on the SDK server. */
    suspend fun updateLanguage(applicantId: String, language: String)

    /** The SDK state the applicant's review and documents last gave (null until known). */
    fun updateSdkState(state: SNSSDKState)
}
