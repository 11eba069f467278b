/*
 * Passes each received list unchanged to the witty section's submitList; the other section and the
 * header are left alone.
 */
package contactlist

import beneficiary.Contact
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

/** Registered contacts fill the witty section. */
class ContactsObserver(private val fragment: ContactListFragment) : (List<Contact>) -> Unit {
    override fun invoke(contacts: List<Contact>) {
        fragment.wittyContacts.submitList(contacts)
    }
}
