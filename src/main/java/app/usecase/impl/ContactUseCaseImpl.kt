/*
 * Puts a contacts repository behind the ContactRepository contract, mostly forwarding calls and
 * reshaping the flows it returns. Single-item lookups drop null emissions. Two methods merge pairs
 * of repository flows with combine into wrapper objects, and findContactsByIds filters a list flow
 * through a private Flow class. Suspend methods simply await the repository call.
 */
package app.usecase.impl

import beneficiary.Contact
import beneficiary.ContactWrapper
import beneficiary.CustomerContactData
import beneficiary.CustomerDataWrapper
import beneficiary.NewContact
import app.api.ContactRepository as ContactApi
import app.di.component2.ContactRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import tech.prirelix.global.domain.entity.payment.ContactCustomerId
import tech.prirelix.global.domain.exeption.permission.ContactWritePermissionException

class ContactUseCaseImpl(
    private val contactRepository: ContactApi
) : ContactRepository {
    /**
     * Because of filterNotNull, collectors see nothing while the repository emits null and get
     * values again once a contact is present.
     */
    override fun getContact(id: ContactCustomerId): Flow<Contact> =
        contactRepository.observeContact(id).filterNotNull()

    override fun findContacts(query: String): Flow<List<Contact>> =
        contactRepository.observeContacts(query)

    override suspend fun refreshContacts() = contactRepository.syncContacts()

    override suspend fun saveContact(contact: NewContact) = contactRepository.saveContact(contact)

    override fun findContactByPhone(phoneNumber: String): Flow<Contact> =
        contactRepository.observeContactById(phoneNumber).filterNotNull()

    /**
     * Filtering happens on each emission: for ids [a, c] and an upstream list with localIds a, b,
     * c, the result is [a, c] in upstream order, and empty ids yield empty lists.
     */
    override fun findContactsByIds(ids: List<String>): Flow<List<Contact>> =
        SelectedContactsFlow(
            contactRepository.observeContacts(""),
            ids
        )

    override fun getContactSettings(
        id: ContactCustomerId,
        withContact: Boolean
    ): Flow<CustomerDataWrapper> {
        val contactFlow = contactRepository.observeContactSummary(id.phoneNumber)
        // When withContact is false, the second flow emits one null and completes; combine keeps
        // that last value, so the output then follows only the summary flow.
        val contactSettingsFlow = if (withContact) {
            contactRepository.observeContact(id)
        } else {
            flow<Contact?> { emit(null) }
        }

        // combine waits for a first value from both flows and then emits on each change of either;
        // unlike getContactSummary, nulls from the summary flow pass through here.
        return combine(
            contactFlow,
            contactSettingsFlow
        ) { customerStatus, contactDetails ->
            CustomerDataWrapper(
                customerContactData = customerStatus, contact = contactDetails
            )
        }
    }

    override fun getContactSummary(phoneNumber: String): Flow<CustomerContactData> =
        contactRepository.observeContactSummary(phoneNumber).filterNotNull()

    override fun getContactStatus(query: String): Flow<ContactWrapper> {
        val appContactsFlow = contactRepository.observeContacts(query = query)
        // The same query string is passed as the group id.
        val otherContactsFlow = contactRepository.observeContactsByGroup(groupId = query)

        return combine(
            appContactsFlow,
            otherContactsFlow
        ) { appContacts, otherContacts ->
            ContactWrapper(registeredContacts = appContacts, newContacts = otherContacts)
        }
    }

    @Throws(ContactWritePermissionException::class)
    override suspend fun clearContacts() = contactRepository.requestContactWritePermission()

    /**
     * Each collect starts a fresh collection of the upstream flow and emits one filtered list per
     * upstream list; matching uses List.contains, so each emission costs list size times ids size.
     */
    private class SelectedContactsFlow(
        private val flow: Flow<List<Contact>>,
        private val ids: List<String>
    ) : Flow<List<Contact>> {
        private class SelectedContactsFilterCollector(
            private val collector: FlowCollector<List<Contact>>,
            private val ids: List<String>
        ) : FlowCollector<List<Contact>> {
            override suspend fun emit(value: List<Contact>) {
                val matched = value.filter { ids.contains(it.localId) }
                collector.emit(matched)
            }
        }

        override suspend fun collect(collector: FlowCollector<List<Contact>>) {
            flow.collect(SelectedContactsFilterCollector(collector, ids))
        }
    }
}
