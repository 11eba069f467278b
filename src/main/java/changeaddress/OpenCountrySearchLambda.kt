/*
 * Opens the country search graph from the fragment. It passes no disallowed countries,
 * KEY_LOCATION_FROM_GPS set to false, and a SelectedCountryCode built from an empty code and
 * false.
 */
package changeaddress

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import cashback.model.SelectedCountryCode
import tech.prirelix.global.R
import tech.prirelix.global.feature.profile.address.manually.ChangeAddressManuallyFragment

internal class OpenCountrySearchLambda(private val fragment: ChangeAddressManuallyFragment) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val preselectedCountry = SelectedCountryCode("", false)
        NavHostFragment.findNavController(fragment)
            .navigate(
                R.id.feature_country_search_graph,
                bundleOf(
                    "disallowedCountries" to null,
                    "KEY_LOCATION_FROM_GPS" to false,
                    "KEY_PRESELECTED_COUNTRY" to preselectedCountry,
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
