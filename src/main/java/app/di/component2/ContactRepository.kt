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
    fun getContactById(id: String): Flow<Contact>
    fun searchContacts(query: String): Flow<List<Contact>>
    fun getContactsByIds(ids: List<String>): Flow<List<Contact>>
    fun getCustomerContactData(userId: String): Flow<CustomerContactData>
    /**
     * The interface sets no default for forced, so every caller must choose it.
     */
    fun getCustomerData(customerId: ContactCustomerId, forced: Boolean): Flow<CustomerDataWrapper>
    fun getCustomerDataStatus(userId: String): Flow<ContactWrapper>
    suspend fun cacheLocalContacts()
    suspend fun saveNewContact(contact: NewContact)
    @Throws(ContactWritePermissionException::class)
    suspend fun clearContacts()
}
