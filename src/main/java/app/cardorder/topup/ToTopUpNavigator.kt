/*
 * Callback that ignores its argument and navigates the top-up fragment along the toTopUp action
 * through navigateSafely, with no arguments.
 */
package app.cardorder.topup

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.order.summary.CardOrderTopupFragment

class ToTopUpNavigator(val fragment: CardOrderTopupFragment) : (Unit?) -> Unit {

    override fun invoke(v: Unit?) {
        fragment.run {
            navigateSafely(ActionOnlyNavDirections(R.id.toTopUp))
        }
    }


}
