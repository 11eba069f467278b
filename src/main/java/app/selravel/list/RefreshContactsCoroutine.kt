package app.selravel.list

/**
 * Asks the view model's repository to refresh contacts, suspending until the call returns.
 */
internal suspend fun refreshContactsCoroutine(viewModel: ContactListViewModel) {
    viewModel.repository.refreshContacts()
}
