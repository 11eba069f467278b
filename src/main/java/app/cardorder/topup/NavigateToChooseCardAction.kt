/*
 * Wraps a CardOrderInterruptCautionDialog as a callback that ignores its Unit argument and, on
 * each call, asks navigateSafely to follow R.id.toChooseCard.
 */
package app.cardorder.topup

import androidx.navigation.ActionOnlyNavDirections
import app.fragment.navigateSafely
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.order.summary.CardOrderInterruptCautionDialog

class NavigateToChooseCardAction(
    private val dialog: CardOrderInterruptCautionDialog
) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        dialog.navigateSafely(ActionOnlyNavDirections(R.id.toChooseCard))
    }
}
