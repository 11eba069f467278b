/*
 * Turns a tapped contact into navigation to the contact details screen, with navigateSafely
 * guarding the navigation.
 */
package contactlist

import app.fragment.navigateSafely
import app.selravel.list.ToPayContactDetailsDirections
import beneficiary.Contact
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

/** Opens the details of a contact with an account. */
class WittyEditListener(private val fragment: ContactListFragment) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        // Only the customer id comes from the contact; the first and third arguments are always
        // null and false.
        fragment.navigateSafely(ToPayContactDetailsDirections(null, contact.customerId, false))
    }
}
