package repository

import app.applicant.Applicant
import app.applicant.DocumentType
import app.applicant.IdentityType
import app.service.ServiceContainer

/**
 * The documents the applicant can show for a step once a country is chosen: the document types
 * of the applicant's document set for the step.
 */
class DocumentsRepository(private val services: ServiceContainer) {

    /** The chosen country (as typed), the applicant and the step's document set type. */
    class Request(val country: String?, val applicant: Applicant?, val documentType: String?)

    /** The documents to offer; empty before a country is chosen. */
    class State(@JvmField val documents: List<IdentityType> = emptyList()) {
        override fun toString(): String = "State(documents=$documents)"
    }

    /** Documents are offered only for a chosen country and a known applicant. */
    fun load(request: Request): State {
        val applicant = request.applicant
        if (request.country.isNullOrBlank() || applicant == null) {
            return State()
        }
        return State(applicant.getDocSetTypes(DocumentType.of(request.documentType)))
    }
}
