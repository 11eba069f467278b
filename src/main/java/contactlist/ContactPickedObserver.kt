package contactlist

import app.fragment.navigateSafely
import app.selravel.list.ToPayContactDirections
import tech.prirelix.global.feature.selraVel.list.ContactListFragment
import tech.prirelix.global.domain.entity.payment.ContactCustomerId

/** A picked contact opens the pay-contact screen for that contact. */
class ContactPickedObserver(private val fragment: ContactListFragment) : (ContactCustomerId) -> Unit {
    override fun invoke(contactId: ContactCustomerId) {
        fragment.navigateSafely(ToPayContactDirections(contactId, false))
    }
}
