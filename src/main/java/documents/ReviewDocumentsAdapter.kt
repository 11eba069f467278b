package documents

/** The documents under review. */
class ReviewDocumentsAdapter : DocumentsAdapter()
