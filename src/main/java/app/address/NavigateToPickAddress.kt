/*
 * Navigates the fragment along the toPickAddress action on each call, using navigateSafely with
 * action-only directions that carry no arguments.
 */
package app.address

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.delivery.OrderCardDeliveryFragment

class NavigateToPickAddress(private val fragment: OrderCardDeliveryFragment) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toPickAddress))
    }

}
