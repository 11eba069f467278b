/*
 * Callback that moves from the settings fragment to the language menu through the to_languageMenu
 * action, using navigateSafely.
 */
package feature.settings

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.settings.SettingsFragment

class NavToLanguageMenu(
    private val fragment: SettingsFragment,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_languageMenu))
    }
}
