/*
 * Forwards each ShapeVariant it receives to the fragment's historyPager as its direction,
 * replacing the previous value.
 */
package app.cashback.list

import ui.shape.ShapeVariant
import tech.prirelix.global.feature.cashback.history.CashbackHistoryFragment

internal class StateUpdateLambda(receiver: CashbackHistoryFragment) : Function1<ShapeVariant, Unit> {

    private val fragment: CashbackHistoryFragment = receiver

    override fun invoke(transactionListHeaderState: ShapeVariant) {
        this.fragment.historyPager.direction = transactionListHeaderState
    }
}
