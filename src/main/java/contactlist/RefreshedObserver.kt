package contactlist

import tech.prirelix.global.feature.selraVel.list.ContactListFragment

/** After every refresh the list goes back to its first row. */
class RefreshedObserver(private val fragment: ContactListFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.binding.contactsList.scrollToPosition(0)
    }
}
