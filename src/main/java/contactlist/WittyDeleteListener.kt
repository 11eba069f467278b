package contactlist

import beneficiary.Contact
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

/** Removes a contact with an account from the shown list. */
class WittyDeleteListener(private val fragment: ContactListFragment) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        contact.customerId?.let { fragment.viewModel.contactRemoved.value = it }
    }
}
