/*
 * Drives the contact picker: it loads the account owner and the contacts matching the search text,
 * builds the row list with the owner on top, and keeps a selection of at most ten rows. The theme
 * and query together start a load, which fills selectedUser and contacts. Those two together build
 * items, and the first build seeds the selection with the owner. toggleContact edits the selection
 * and republishes items, and each selection change updates the split-with label and emits
 * goNextEvents. toggleContact needs items and selectedContacts already set, so it can run only
 * after the first build.
 */
package app.fenberen.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.component2.AccountRepository
import app.di.component2.ContactRepository
import app.livedata.combine2
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import app.ui.util.getFormattedThemeString
import app.ui.util.getThemeString
import beneficiary.Contact
import state.ContentState
import state.ContentStateBuilder
import error.presentation.ErrorWithRetryButton
import app.livedata.SingleLiveEvent
import tech.prirelix.global.R
import tech.prirelix.global.domain.exeption.permission.ContactPermissionException
import user.Customer
import util2.zip

class FenbeRenContactsViewModel(
    private val repository: ErrorListener,
    private val contactsUseCase: AccountRepository,
    private val userRepository: ContactRepository
) : BaseViewModel() {

    /**
     * Ensures the owner is put into the selection only on the first build, so later reloads keep
     * the user's choices.
     */
    private var currentUserAdded = false

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()

    val selectedUser = MutableLiveData<Customer>()
    val contacts = MutableLiveData<List<Contact>>()
    val state = MutableLiveData<ContentState>()
    val searchQuery = MutableLiveData("")
    val emptyMessage = MutableLiveData<String>()
    val items = MutableLiveData<List<ContactListItem>>()
    val isLoading = MutableLiveData<Boolean>()
    val selectedContacts = MutableLiveData<List<ContactListItem>>()
    val showSplitWithLabel = MutableLiveData<Boolean>()
    val hasContacts = MutableLiveData<Boolean>()
    val splitWithFormat = MutableLiveData<String>()
    val goNextEvents = SingleLiveEvent<Unit>()
    val goNextEvent = SingleLiveEvent<GoNextEvent>()
    val searchClearedEvent = SingleLiveEvent<Unit>()

    /** The screen's transaction and account ids; the next-step event reads them back from title and subtitle. */
    val transactionId: MutableLiveData<String> get() = title
    val accountId: MutableLiveData<String> get() = subtitle

    init {
        selectedUser.combine2(contacts) { user, contactList ->
            if (!currentUserAdded) {
                selectedContacts.value = listOf(ContactListItem.CurrentUserItem(user))
                currentUserAdded = true
            }
            val newItems = mutableListOf<ContactListItem>()
            // The owner row is listed only when the search text is empty or blank, so a search
            // shows contacts alone.
            if (searchQuery.value.isNullOrBlank())
                newItems.add(ContactListItem.CurrentUserItem(user))
            newItems.addAll(contactList.map { ContactListItem.RegisteredContactItem(it) })

            // Non-null because the first run sets it above.
            val selected = selectedContacts.value!!
            // Example: with 10 rows selected, every row gets isSelectable true; with 9, all get
            // false.
            val selectable = selected.size.let {
                it >= 10
            }

            newItems.forEach { contact ->
                contact.isSelected = selected.contains(contact)
                contact.isSelectable = selectable
            }

            items.value = newItems
        }

        // Fires on every selection change, including the first seeding, with no data attached.
        selectedContacts.observeForever {
            goNextEvents.value = Unit
        }

        themeLiveData.combine2(searchQuery) { theme, query ->
            val parsedQuery = query.trim()
            jobs.launch("getData", viewModelScope) {
                state.value = ContentState.LOADING
                contacts.value = emptyList()

                // The pair's first value is used as the owner and its second as the matching
                // contacts.
                val contactsFlow = contactsUseCase.getAccountData().zip(userRepository.findContacts(parsedQuery))

                contactsFlow
                    .catchByViewModel(repository, state, ::handleError)
                    .collect {
                        val user = it.first
                        val newContacts = it.second

                        // Example: a query of " ana " is trimmed to "ana". With no matches, the
                        // message names "ana". With an empty query and no contacts, the general
                        // empty text is used. Only a non-empty result updates the owner and the
                        // contacts.
                        when {
                            newContacts.isEmpty() && parsedQuery.isNotBlank() -> emptyMessage.value =
                                theme.getFormattedThemeString(
                                    R.string.fenbeRen_label_contactSearchEmptyDescription,
                                    parsedQuery
                                )

                            newContacts.isEmpty() -> emptyMessage.value =
                                theme.getThemeString(R.string.fenbeRen_label_wittyContactsEmpty)

                            else -> {
                                hasContacts.value = true
                                selectedUser.value = user
                                contacts.value = newContacts
                            }
                        }

                        state.value = ContentStateBuilder.build(newContacts)
                    }
            }
        }

        // The label needs two or more selected rows, such as the owner and one contact, and the
        // format receives the count as text.
        themeLiveData.combine2(selectedContacts) { theme, selected ->
            showSplitWithLabel.value = selected.size >= 2
            splitWithFormat.value = theme.getFormattedThemeString(
                R.string.fenbeRen_label_splitWithFormat,
                selected.size.toString()
            )
        }
    }

    /**
     * Handles only a missing contacts permission, turning it into an error state with a retry
     * button, and reports true; any other error returns false.
     */
    private fun handleError(throwable: Throwable): Boolean {
        var isHandled = false
        if (throwable is ContactPermissionException) {
            state.value = ContentState.ERROR.apply {
                error = ErrorWithRetryButton(R.string.general_error_contactsPermissionRequire)
            }
            isHandled = true
        }
        return isHandled
    }

    fun toggleContact(item: ContactListItem) {
        val selected = selectedContacts.value!!.toMutableList()
        // Remembers whether the limit was reached before this change, so that leaving it can be
        // detected.
        val wasFull = selected.size == 10
        var changed = false

        // Removing is always allowed. Adding is refused at ten, and then nothing is published.
        if (selected.contains(item)) {
            selected.remove(item)
            changed = true
        } else if (selected.size < 10) {
            selected.add(item)
            changed = true
        }

        if (changed) {
            val selectable = selected.size == 10
            // Rows are rebuilt around copies of the wrapped values, so the list holds new objects
            // carrying the new flags.
            val newItems = items.value!!.map { listItem ->
                val isSelected = selected.contains(listItem)
                val newItem = when (listItem) {
                    is ContactListItem.RegisteredContactItem -> ContactListItem.RegisteredContactItem(listItem.contact.copy())
                    is ContactListItem.CurrentUserItem -> ContactListItem.CurrentUserItem(listItem.user.copy())
                }
                newItem.isSelected = isSelected
                newItem.isSelectable = selectable
                newItem
            }

            // Reaching or leaving the selection limit changes every item
            newItems.forEach {
                // Example: going from 9 to 10 selected, or from 10 to 9, highlights all rows so
                // the diff callback rebinds each; going from 5 to 6 highlights none.
                if (selectable || wasFull) it.isHighlighted = true
            }

            selectedContacts.value = selected
            items.value = newItems
        }
    }
}
