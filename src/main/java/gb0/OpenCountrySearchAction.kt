/*
 * Opens the country search graph from the overseas transaction screen. It passes a fixed argument
 * bundle and uses the new-flow transition animations.
 */
package gb0

import tech.prirelix.global.feature.user.finance.transaction.OverseasTransactionFragment
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import cashback.model.SelectedCountryCode
import tech.prirelix.global.R

class OpenCountrySearchAction(private val fragment: OverseasTransactionFragment) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The bundle sends null for disallowedCountries, false for KEY_LOCATION_FROM_GPS, and a
        // SelectedCountryCode built from an empty string and false. launchSingleTop is not set
        // here, unlike the passcode navigation, so every call pushes a new destination.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_country_search_graph, bundleOf(
                "disallowedCountries" to null,
                "KEY_LOCATION_FROM_GPS" to false,
                "KEY_PRESELECTED_COUNTRY" to SelectedCountryCode("", false)
            ), navOptions {
                anim {
                    enter = R.anim.new_flow_enter
                    exit = R.anim.new_flow_exit
                    popEnter = R.anim.new_flow_pop_enter
                    popExit = R.anim.new_flow_pop_exit
                }
            }
        )
    }
}
