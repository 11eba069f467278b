package contactlist

import tech.prirelix.global.feature.selraVel.list.ContactListFragment

/** The witty contacts header is shown only while that section has contacts. */
class HasContactsObserver(private val fragment: ContactListFragment) : (Boolean) -> Unit {
    override fun invoke(hasContacts: Boolean) {
        if (hasContacts) {
            fragment.wittyAdapter.setHeader(0, fragment.wittyHeader)
        } else if (fragment.wittyAdapter.hasHeaders()) {
            fragment.wittyAdapter.removeHeader(0)
        }
    }
}
