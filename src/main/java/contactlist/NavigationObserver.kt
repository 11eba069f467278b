package contactlist

import androidx.navigation.NavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.feature.selraVel.list.ContactListFragment

/** Follows the directions the view model asks for. */
class NavigationObserver(private val fragment: ContactListFragment) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) {
        fragment.navigateSafely(directions)
    }
}
