package contactlist

import tech.prirelix.global.feature.selraVel.list.ContactListFragment

/** Shows each message of the contact list as a toast. */
class MessagesObserver(private val fragment: ContactListFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.showMessage(message)
    }
}
