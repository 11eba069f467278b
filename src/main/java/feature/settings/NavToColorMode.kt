/*
 * Callback that moves from the settings fragment to the color mode screen through the to_colorMode
 * action, using navigateSafely.
 */
package feature.settings

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.settings.SettingsFragment

class NavToColorMode(
    private val fragment: SettingsFragment,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_colorMode))
    }
}
