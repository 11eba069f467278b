/*
 * Ignores its Unit event and sends the owning fragment to the email destination through
 * navigateSafely, using an action with no arguments.
 */
package registration.residence.ui

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.auth.registration.residence.ResidenceFragment

class NavigateToEmailAction(private val fragment: ResidenceFragment) : (Unit) -> Unit {

    override fun invoke(event: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toEmail))
    }
}
