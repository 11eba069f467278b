/*
 * Navigates the cashback history fragment to refund details for the given transaction reference
 * number, using ToRefundDetailsDirections and navigateSafely.
 */
package app.cashback.list

import app.fragment.navigateSafely
import tech.prirelix.global.feature.cashback.history.CashbackHistoryFragment

internal class ToRefundDetailsNavLambda(receiver: CashbackHistoryFragment) : Function1<String, Unit> {

    private val fragment: CashbackHistoryFragment = receiver

    override fun invoke(transactionRefNo: String) {
        this.fragment.navigateSafely(ToRefundDetailsDirections(transactionRefNo))
    }
}
