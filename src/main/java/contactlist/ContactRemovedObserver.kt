package contactlist

import tech.prirelix.global.feature.selraVel.list.ContactListFragment
import tech.prirelix.global.domain.entity.payment.ContactCustomerId

/** Drops the removed contact from both sections without waiting for the next load. */
class ContactRemovedObserver(private val fragment: ContactListFragment) : (ContactCustomerId) -> Unit {
    override fun invoke(contactId: ContactCustomerId) {
        fragment.wittyContacts.submitList(fragment.wittyContacts.currentList.filter { it.customerId != contactId })
        fragment.otherContacts.submitList(fragment.otherContacts.currentList.filter { it.customerId != contactId })
    }
}
