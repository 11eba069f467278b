package contactlist

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.selraVel.list.ContactListFragment
import tech.prirelix.global.R

/** The pay tile of the recent contacts row opens payment by phone number. */
class SeeAllListener(private val fragment: ContactListFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toQuaviViaFragment))
    }
}
