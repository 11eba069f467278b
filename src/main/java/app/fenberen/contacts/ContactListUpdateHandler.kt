package app.fenberen.contacts

import tech.prirelix.global.feature.fenberen.contacts.FenbeRenContactsFragment

class ContactListUpdateHandler(private val fragment: FenbeRenContactsFragment) : (List<ContactListItem>) -> Unit {
    override fun invoke(items: List<ContactListItem>) {
        // Once the list is committed, show the last selected contact
        fragment.selectedAdapter.submitList(items, Runnable {
            // The guard keeps size - 1 from becoming -1 when the selection is emptied.
            if (items.isNotEmpty()) fragment.binding.selectedContactsRv.scrollToPosition(items.size - 1)
        })
    }
}
