/*
 * Takes Unit because each call only signals an event. It navigates through the
 * to_politicallyExposedFragment action, which carries no arguments.
 */
package app.calrator

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.user.finance.tax.country.CalraTorCountryFragment

internal class PoliticallyExposedNavigator(
    private val fragment: CalraTorCountryFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.navigateSafely(
            ActionOnlyNavDirections(R.id.to_politicallyExposedFragment)
        )
    }
}
