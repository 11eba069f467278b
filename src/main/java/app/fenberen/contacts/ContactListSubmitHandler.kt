/*
 * Passes each emitted item list straight to the fragment's contacts adapter through submitList.
 */
package app.fenberen.contacts

import tech.prirelix.global.feature.fenberen.contacts.FenbeRenContactsFragment

class ContactListSubmitHandler(private val fragment: FenbeRenContactsFragment) : (List<ContactListItem>) -> Unit {
    override fun invoke(it: List<ContactListItem>) {
        fragment.contactsAdapter.submitList(it)
    }
}
