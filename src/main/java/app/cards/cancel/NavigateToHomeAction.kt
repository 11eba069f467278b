/*
 * Invoked with Unit, moves the given success fragment to the home destination through
 * navigateSafely with an action-only direction.
 */
package app.cards.cancel

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.cancel.CardCancelSuccessFragment

class NavigateToHomeAction(
    val fragment: CardCancelSuccessFragment,
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toHome))
    }
}
