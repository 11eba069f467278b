/*
 * Unit-event callback bound to CardsLandingFragment: each call navigates the fragment along the
 * toOrderCard action through navigateSafely.
 */
package h20

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.landing.CardsLandingFragment

/**
 * Navigates to the order card screen.
 */
class OpenOrderCardAction(private val fragment: CardsLandingFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.navigateSafely(
            ActionOnlyNavDirections(R.id.toOrderCard)
        )
    }
}
