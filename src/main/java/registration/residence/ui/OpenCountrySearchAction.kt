/*
 * Opens the country search graph from the fragment's nav controller with no disallowed countries,
 * GPS location off and a preselected-country argument, using the new-flow animations.
 */
package registration.residence.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import cashback.model.SelectedCountryCode
import tech.prirelix.global.R
import tech.prirelix.global.auth.registration.residence.ResidenceFragment

class OpenCountrySearchAction(
    private val fragment: ResidenceFragment
) : (Unit) -> Unit {

    override fun invoke(event: Unit) {
        val selectedCountry = SelectedCountryCode("", false)
        // findNavController throws when the fragment is not inside a navigation host.
        val controller: NavController = NavHostFragment.findNavController(fragment)
        // Single-top launch is off, so each call pushes a fresh search destination even when one
        // is already on top.
        controller.navigate(
            R.id.feature_country_search_graph,
            bundleOf(
                "disallowedCountries" to null,
                "KEY_LOCATION_FROM_GPS" to false,
                "KEY_PRESELECTED_COUNTRY" to selectedCountry,
            ),
            NavOptions.Builder()
                .setLaunchSingleTop(false)
                .setPopUpTo(-1, false)
                .setEnterAnim(R.anim.new_flow_enter)
                .setExitAnim(R.anim.new_flow_exit)
                .setPopEnterAnim(R.anim.new_flow_pop_enter)
                .setPopExitAnim(R.anim.new_flow_pop_exit)
                .build(),
        )
    }
}
