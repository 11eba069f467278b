package contactlist

import beneficiary.Contact
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

/** Selecting a contact with an account picks it for payment; one without an account is not picked. */
class OtherSelectListener(private val fragment: ContactListFragment) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        contact.customerId?.let { fragment.viewModel.contactPicked.value = it }
    }
}
