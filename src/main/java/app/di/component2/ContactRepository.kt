/*
 * Declares contact lookup and storage: Flow getters find contacts by ContactCustomerId, phone
 * number, query string or list of ids, and suspend functions refresh, save or clear them.
 */
package app.di.component2

import beneficiary.Contact
import beneficiary.ContactWrapper
import beneficiary.CustomerContactData
import beneficiary.CustomerDataWrapper
import beneficiary.NewContact
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.domain.exeption.permission.ContactWritePermissionException

interface ContactRepository {
    fun getContact(customerId: ContactCustomerId): Flow<Contact>
    fun findContactByPhone(phoneNumber: String): Flow<Contact>
    fun findContacts(query: String): Flow<List<Contact>>
    /**
     * The contract sets no rule for an empty or duplicated ids list; that case is left to each
     * implementation.
     */
    fun findContactsByIds(ids: List<String>): Flow<List<Contact>>
    fun getContactSummary(phoneNumber: String): Flow<CustomerContactData>
    /**
     * The interface sets no default for withContact, so every caller must choose it.
     */
    fun getContactSettings(id: ContactCustomerId, withContact: Boolean): Flow<CustomerDataWrapper>
    fun getContactStatus(query: String): Flow<ContactWrapper>
    suspend fun refreshContacts()
    suspend fun saveContact(contact: NewContact)
    @Throws(ContactWritePermissionException::class)
    suspend fun clearContacts()
}
