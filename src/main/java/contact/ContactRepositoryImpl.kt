package contact

import android.Manifest
import android.content.pm.PackageManager
import app.api.ContactRepository
import beneficiary.Contact
import beneficiary.CustomerContactData
import beneficiary.NewContact
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.domain.exeption.permission.ContactWritePermissionException

/**
 * The phone book joined with the server's customers: every device contact with a phone number,
 * marked as an app user when the server knows one of its numbers. The list is read on first use
 * and again on syncContacts.
 */
class ContactRepositoryImpl(
    private val localStorage: ContactsContentProviderStorage,
    private val networkStorage: ContactNetworkStorage,
) : ContactRepository {

    // null until the phone book has been read once
    private val contacts = MutableStateFlow<List<Contact>?>(null)

    private fun observeAll(): Flow<List<Contact>> =
        contacts
            .onStart { if (contacts.value == null) syncContacts() }
            .filterNotNull()

    override fun observeContact(id: ContactCustomerId): Flow<Contact?> =
        observeAll().map { list -> list.firstOrNull { it.customerId == id } }

    /**
     * The contacts that are app users, whose name or a number contains the query.
     */
    override fun observeContacts(query: String): Flow<List<Contact>> =
        observeAll().map { list -> list.filter { it.hasAccount && it.matches(query) } }

    /**
     * @throws tech.prirelix.global.domain.exeption.permission.ContactPermissionException when the
     * phone book can't be read
     */
    override suspend fun syncContacts() {
        val local = localStorage.getContacts()
        val numbers = local.flatMap { it.phoneNumbers }.distinct()
        val customers = if (numbers.isEmpty()) {
            emptyMap()
        } else {
            networkStorage.service.getContacts(numbers).associateBy { it.phoneNumber }
        }
        contacts.value = local.map { localContact ->
            val customer = localContact.phoneNumbers.firstNotNullOfOrNull { customers[it] }
            Contact(
                localId = localContact.id,
                customerId = customer?.let { ContactCustomerId(it.customerHash, it.phoneNumber) },
                userName = localContact.userName,
                phoneNumbers = localContact.phoneNumbers,
                imageUri = localContact.imageUri,
                hasAccount = customer != null
            )
        }
    }

    override suspend fun saveContact(contact: NewContact) {
        coroutineScope {
            AddContactsWithPermission(contact, localStorage)(this)
        }
        syncContacts()
    }

    /**
     * The contact holding this phone number, or the app user registered under it.
     */
    override fun observeContactById(contactId: String): Flow<Contact?> =
        observeAll().map { list ->
            list.firstOrNull { it.phoneNumbers.contains(contactId) || it.customerId?.phoneNumber == contactId }
        }

    /**
     * The contacts that are not app users yet, whose name or a number contains the query.
     */
    override fun observeContactsByGroup(groupId: String): Flow<List<Contact>> =
        observeAll().map { list -> list.filter { !it.hasAccount && it.matches(groupId) } }

    override fun observeContactSummary(contactId: String): Flow<CustomerContactData?> =
        flow { emit(networkStorage.requestCustomerContactData(contactId)) }

    @Throws(ContactWritePermissionException::class)
    override suspend fun requestContactWritePermission() {
        val granted = localStorage.context.checkSelfPermission(Manifest.permission.WRITE_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) throw ContactWritePermissionException()
    }

    private fun Contact.matches(query: String): Boolean =
        query.isBlank() || userName.contains(query, ignoreCase = true) ||
            phoneNumbers.any { it.contains(query) }
}
