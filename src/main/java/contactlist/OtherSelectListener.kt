package contactlist

import beneficiary.Contact
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

/**
 * Selecting a contact with an account picks it for payment; one without an account (the other
 * section holds only those) opens its details, where the user can invite it.
 */
class OtherSelectListener(private val fragment: ContactListFragment) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        contact.customerId?.let { fragment.viewModel.contactPicked.value = it } ?: OtherEditListener(fragment)(contact)
    }
}
