package documents

/** The documents the applicant still has to provide, shown before the check starts. */
class RequireDocumentsAdapter : DocumentsAdapter()
