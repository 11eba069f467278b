/*
 * Opens the card-delivery address graph with the new-flow transition animations, then dismisses
 * the bottom sheet that started it.
 */
package app.delivery.address

import tech.prirelix.global.feature.cards.delivery.picker.CardDeliveryAddressBottomSheetFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import tech.prirelix.global.R

class NavigateToAddressGraphCallback(
    private val fragment: CardDeliveryAddressBottomSheetFragment
) : (Unit) -> Unit by ({
    NavHostFragment.findNavController(fragment)
            .navigate(
                R.id.feature_home_card_delivery_address_graph,
                null,
                navOptions {
                    // enter and exit apply when moving forward into the graph, and popEnter and
                    // popExit apply when returning from it.
                    anim {
                        enter = R.anim.new_flow_enter
                        exit = R.anim.new_flow_exit
                        popEnter = R.anim.new_flow_pop_enter
                        popExit = R.anim.new_flow_pop_exit
                    }
                }
            )
    fragment.dismiss()
})
