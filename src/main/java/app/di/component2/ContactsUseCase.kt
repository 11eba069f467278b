package app.di.component2

/** The contacts use case of the users-amount screen is the contact repository. */
typealias ContactsUseCase = ContactRepository
