/*
 * Handles a Unit event by sending the owning fragment to the add-residence destination through
 * navigateSafely; the event carries nothing and is ignored.
 */
package registration.residence.ui

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.auth.registration.residence.ResidenceFragment

class NavigateToAddResidenceAction(private val fragment: ResidenceFragment) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        val action = ActionOnlyNavDirections(R.id.to_add_residence)
        fragment.navigateSafely(action)
    }
}
