/*
 * Given a transaction reference number, wraps it in ToDetailsDirections and moves the cashback
 * history fragment there through navigateSafely.
 */
package app.cashback.list

import app.fragment.navigateSafely
import tech.prirelix.global.feature.cashback.history.CashbackHistoryFragment

internal class ToDetailsNavLambda(receiver: CashbackHistoryFragment) : Function1<String, Unit> {

    private val fragment: CashbackHistoryFragment = receiver

    override fun invoke(transactionRefNo: String) {
        this.fragment.navigateSafely(ToDetailsDirections(transactionRefNo))
    }
}
