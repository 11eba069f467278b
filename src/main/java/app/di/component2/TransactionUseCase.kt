package app.di.component2

import app.api.DocumentRepository

/** The transaction use case of the users-amount screen reads transactions from the document repository. */
typealias TransactionUseCase = DocumentRepository
