/*
 * Loads contacts for the current search query and exposes them as LiveData, along with a load
 * state and one-shot events. Each query change starts a job under the "contacts" key. That job
 * sets the state to loading, collects the repository's contact status and splits it into
 * registered contacts and new contacts. The hasContacts and hasSelection flags follow those two
 * lists. A contact permission failure gets its own error renderer, while all other errors go
 * through the common catch handling.
 */
package app.selravel.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.di.component2.ContactRepository
import app.livedata.SingleLiveEvent
import app.livedata.observeChanges
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import state.toContentState
import beneficiary.Contact
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.domain.exeption.permission.ContactPermissionException

class ContactListViewModel(
    val repository: ContactRepository,
    val dispatchers: ErrorListener,
) : BaseViewModel() {

    val loadState = MutableLiveData<ContentState>()
    val isRefreshing = MutableLiveData<Boolean>()

    val contacts = MutableLiveData<List<Contact>>()
    val selectedContacts = MutableLiveData<List<Contact>>()

    val favorites = MutableLiveData<List<Contact>>()

    /**
     * Both derived flags stay unset until the first collected result writes their source lists.
     */
    val hasContacts: LiveData<Boolean> = contacts.map { it.isNotEmpty() }
    val hasSelection: LiveData<Boolean> = selectedContacts.map { it.isNotEmpty() }

    val messages = SingleLiveEvent<String>()

    val contactPicked = SingleLiveEvent<ContactCustomerId>()
    val contactRemoved = SingleLiveEvent<ContactCustomerId>()

    val searchQuery = MutableLiveData<String>().apply { value = "" }

    val refreshed = SingleLiveEvent<Unit>()
    val navigation = SingleLiveEvent<NavDirections>()

    init {
        searchQuery.observeChanges { query ->
            jobs.launch("contacts", viewModelScope) {
                loadState.value = ContentState.LOADING
                repository.getContactStatus(query)
                    .catchByViewModel(dispatchers, loadState) { t ->
                        if (t is ContactPermissionException) {
                            // For a permission error, the renderer is set on ContentState.ERROR
                            // before that state is published, and the lambda yields true; for any
                            // other error it yields false.
                            ContentState.ERROR.error = ContactPermissionErrorRenderer()
                            loadState.value = ContentState.ERROR
                            true
                        } else false
                    }
                    .collect { data ->
                        contacts.value = data.registeredContacts
                        selectedContacts.value = data.newContacts
                        // The state is computed over both lists combined, not the registered contacts
                        // alone.
                        loadState.value = data.registeredContacts.plus(data.newContacts).toContentState()
                        // Fires once for each collected result, after the lists and the load state
                        // have been published.
                        refreshed.value = Unit
                    }
            }
        }
    }

}
