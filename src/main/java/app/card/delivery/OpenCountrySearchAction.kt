/*
 * Opens the country search graph from the manual address fragment. It passes three arguments: no
 * disallowed countries, GPS location switched off and a SelectedCountryCode built from fixed
 * values. The navigation uses the new-flow animations.
 */
package app.card.delivery

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import cashback.model.SelectedCountryCode
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.delivery.address.manually.CardDeliveryAddressManuallyFragment

internal class OpenCountrySearchAction(
    private val fragment: CardDeliveryAddressManuallyFragment
) : Function1<Unit, Unit> {
    /**
     * The Unit argument is ignored, so each call performs the same navigation.
     */
    override fun invoke(unit: Unit) {
        NavHostFragment.findNavController(fragment).navigate(
            R.id.feature_country_search_graph,
            bundleOf(
                "disallowedCountries" to null,
                "KEY_LOCATION_FROM_GPS" to false,
                "KEY_PRESELECTED_COUNTRY" to SelectedCountryCode("", false)
            ),
            navOptions {
                // enter and exit apply when moving into the graph, and popEnter and popExit apply
                // when it is popped back.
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
