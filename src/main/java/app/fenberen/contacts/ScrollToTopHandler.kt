/*
 * Ignores its Unit argument and scrolls the fragment's contacts list back to the first row.
 */
package app.fenberen.contacts

import tech.prirelix.global.feature.fenberen.contacts.FenbeRenContactsFragment

class ScrollToTopHandler(private val fragment: FenbeRenContactsFragment) : (Unit) -> Unit {
    override fun invoke(data: Unit) {
        fragment.binding.contactsRv.scrollToPosition(0)
    }
}
