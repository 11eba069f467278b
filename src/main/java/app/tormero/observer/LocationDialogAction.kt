/*
 * Turns a Unit event into navigation from the driver fragment to the enable-location dialog,
 * usable as a (Unit) -> Unit callback.
 */
package app.tormero.observer

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.tormero.driver.DriverFragment

class LocationDialogAction(private val fragment: DriverFragment) : (Unit) -> Unit {

    override fun invoke(event: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toEnableLocationDialog))
    }
}
