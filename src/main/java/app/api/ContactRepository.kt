/*
 * Contacts are read through Flows of single contacts, query results, groups and summaries, while
 * suspend calls sync, save and request write permission.
 */
package app.api

import beneficiary.Contact
import beneficiary.CustomerContactData
import beneficiary.NewContact
import kotlinx.coroutines.flow.Flow
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.domain.exeption.permission.ContactWritePermissionException

interface ContactRepository {

    fun observeContact(id: ContactCustomerId): Flow<Contact?>

    fun observeContacts(query: String): Flow<List<Contact>>

    suspend fun syncContacts()

    suspend fun saveContact(contact: NewContact)

    fun observeContactById(contactId: String): Flow<Contact?>

    fun observeContactsByGroup(groupId: String): Flow<List<Contact>>

    fun observeContactSummary(contactId: String): Flow<CustomerContactData?>

    @Throws(ContactWritePermissionException::class)
    suspend fun requestContactWritePermission()
}
