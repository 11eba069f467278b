/*
 * Opens the country search navigation graph from the fragment, passing the current country as the
 * preselected one, with the new-flow enter, exit and pop animations.
 */
package dalvatia

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import cashback.model.SelectedCountryCode
import tech.prirelix.global.R
import tech.prirelix.global.feature.cashback.affiliate.home.DalvaTiaFragment

internal class OpenCountrySearch(private val fragment: DalvaTiaFragment) :
    (SelectedCountryCode) -> Unit {
    override fun invoke(country: SelectedCountryCode) {
        // The bundle always sends null for disallowedCountries and true for KEY_LOCATION_FROM_GPS,
        // whatever country is passed in.
        fragment.findNavController().navigate(
            R.id.feature_country_search_graph,
            bundleOf("disallowedCountries" to null, "KEY_LOCATION_FROM_GPS" to true, "KEY_PRESELECTED_COUNTRY" to country),
            navOptions { anim { enter = R.anim.new_flow_enter; exit = R.anim.new_flow_exit; popEnter = R.anim.new_flow_pop_enter;
            popExit = R.anim.new_flow_pop_exit } }
        )
    }
}
