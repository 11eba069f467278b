/*
 * Loads a contact's name, photo and phone number into LiveData for the details screen, starting
 * from either a ContactCustomerId or a customer id string. Both suspend functions collect their
 * flows, so callers run them in a coroutine. Each emission sets viewState to CONTENT.
 */
package app.contact.details

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.camera.photo.ViewStateObserver
import app.contact.ContactDataRequest
import app.di.component2.ContactRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import state.ContentState
import tech.prirelix.global.domain.entity.payment.ContactCustomerId

class ContactViewModel constructor (
    private val contactRepository: ContactRepository,
    private val scheduler: ErrorListener
) : BaseViewModel() {
    val contactDetails = MutableLiveData<ContactDataRequest>()
    val photo = MutableLiveData<Uri?>()
    val name = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String?>()
    val viewState = MutableLiveData<ContentState>()
    val closeEvent = SingleLiveEvent<Unit>()
    val viewStateData: LiveData<ContentState>
        get() = viewState

    init {
        MutableLiveData<Any>().also { contactDetails.observeForever(ViewStateObserver(this, 14)) }
    }

    suspend fun observeContactDetails(contactId: ContactCustomerId) {
        // LOADING is shown before the first emission; errors from getContact go through
        // catchByViewModel into viewState.
        viewState.value = ContentState.LOADING
        contactRepository.getContact(contactId).catchByViewModel(scheduler, viewState).collect {
            viewState.value = ContentState.CONTENT
            name.value = it.userName
            photo.value = it.imageUri
            // The phone number comes from the passed contactId, not from the emitted contact.
            phoneNumber.value = contactId.phoneNumber
        }
    }

    /**
     * Sets no LOADING state and has no catch, so flow errors reach the caller.
     */
    suspend fun observeCustomerContactData(customerId: String) {
        contactRepository.getContactSummary(customerId).collect{
            name.value = it.userName
            photo.value = it.avatarUrl
            // Requires contactDetails to be set before a summary emits; otherwise the non-null
            // assertion throws.
            phoneNumber.value = contactDetails.value!!.contactId.phoneNumber
            viewState.value = ContentState.CONTENT
        }
    }
}
