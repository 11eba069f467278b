package contactlist

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import beneficiary.Contact
import tech.prirelix.global.feature.selraVel.list.ContactListFragment
import tech.prirelix.global.R

/** Opens the details of a contact without an account, where the user can invite it. */
class OtherEditListener(private val fragment: ContactListFragment) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toOtherContactDetails))
    }
}
