package documents

import com.ixrevan.sns.core.data.model.Document

/** The documents the applicant still has to provide, shown before the check starts; a tapped row opens its step. */
class RequireDocumentsAdapter(onClick: ((Document) -> Unit)? = null) : DocumentsAdapter(onClick)
