package contactlist

import beneficiary.Contact
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

/** Contacts without an account fill the other section. */
class SelectedContactsObserver(private val fragment: ContactListFragment) : (List<Contact>) -> Unit {
    override fun invoke(contacts: List<Contact>) {
        fragment.otherContacts.submitList(contacts)
    }
}
