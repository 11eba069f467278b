/*
 * Turns a Unit event into navigation from the driver fragment to the set-driver-unavailable
 * dialog, so it can serve as an event callback.
 */
package app.tormero.observer

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.tormero.driver.DriverFragment

class DriverUnavailableDialogAction(private val fragment: DriverFragment) : (Unit) -> Unit {

    override fun invoke(event: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toSetDriverUnavailableDialog))
    }
}
