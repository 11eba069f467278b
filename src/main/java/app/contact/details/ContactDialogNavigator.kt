package app.contact.details

import app.fragment.navigateSafely
import tech.prirelix.global.feature.selraVel.list.details.contact.ContactDialog

class ContactDialogNavigator(private val dialog: ContactDialog) :
    (Unit) -> Unit {
    /**
     * Reads the dialog's contactId and quaviVia when invoked, not when constructed.
     */
    override operator fun invoke(unit: Unit) {
        val contactId = dialog.contactId
        val quaviVia = dialog.isDefault
        dialog.navigateSafely(ToPayContact(contactId, quaviVia))
    }
}
