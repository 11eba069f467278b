package app.applicant

import com.ixrevan.sns.core.data.model.Document

/** Orders the applicant's documents as its required doc sets list them; others go last. */
class ApplicantDocumentFilter(private val applicant: Applicant) : Comparator<Document> {

    private fun position(document: Document): Int =
        applicant.requiredIdDocs.docSets.indexOfFirst { it.idDocSetType == document.type }.let { if (it < 0) Int.MAX_VALUE else it }

    override fun compare(first: Document, second: Document): Int = position(first).compareTo(position(second))
}
