package contactlist

import beneficiary.Contact
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

/** Favourite contacts fill the recent contacts row of the top header. */
class FavoritesObserver(private val fragment: ContactListFragment) : (List<Contact>) -> Unit {
    override fun invoke(contacts: List<Contact>) {
        fragment.headerState.state.submitList(contacts)
    }
}
