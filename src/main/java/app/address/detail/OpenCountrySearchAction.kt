/*
 * Opens the country search navigation graph from the address detail fragment. It passes fixed
 * arguments and uses the new-flow animations for forward and back transitions.
 */
package app.address.detail

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import cashback.model.SelectedCountryCode
import tech.prirelix.global.R
import tech.prirelix.global.feature.address.detail.AddressDetailFragment

class OpenCountrySearchAction(val fragment: AddressDetailFragment) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        // findNavController throws IllegalStateException if the fragment is not hosted in a
        // navigation host. The arguments are the same on every call: GPS location off and
        // disallowedCountries null.
        NavHostFragment.findNavController(fragment)
            .navigate(
                R.id.feature_country_search_graph,
                bundleOf(
                    "KEY_LOCATION_FROM_GPS" to false,
                    "KEY_PRESELECTED_COUNTRY" to SelectedCountryCode("", false),
                    "disallowedCountries" to null
                ),
                NavOptions.Builder()
                    .setEnterAnim(R.anim.new_flow_enter)
                    .setExitAnim(R.anim.new_flow_exit)
                    .setPopEnterAnim(R.anim.new_flow_pop_enter)
                    .setPopExitAnim(R.anim.new_flow_pop_exit)
                    .build()
            )
    }
}
