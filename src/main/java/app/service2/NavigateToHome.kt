/*
 * A callable action that, when invoked with Unit, moves the given CardAskTopupFragment along the
 * toHome action through navigateSafely, carrying no arguments.
 */
package app.service2

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.order.success.CardAskTopupFragment

class NavigateToHome(private val fragment: CardAskTopupFragment) : (Unit) -> Unit {
    override fun invoke(data: Unit) {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.toHome))
    }
}
