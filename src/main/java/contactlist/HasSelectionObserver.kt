package contactlist

import tech.prirelix.global.feature.selraVel.list.ContactListFragment

/** The other contacts header is shown only while that section has contacts. */
class HasSelectionObserver(private val fragment: ContactListFragment) : (Boolean) -> Unit {
    override fun invoke(hasSelection: Boolean) {
        if (hasSelection) {
            fragment.otherAdapter.setHeader(0, fragment.otherHeader)
        } else if (fragment.otherAdapter.hasHeaders()) {
            fragment.otherAdapter.removeHeader(0)
        }
    }
}
