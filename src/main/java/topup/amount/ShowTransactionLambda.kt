package topup.amount

import kotlin.jvm.functions.Function1
import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.payment.BankTransactionItem
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class ShowTransactionLambda(private val fragment: AmountFragment)
    : Function1<BankTransactionItem, Unit> {
    override operator fun invoke(p1: BankTransactionItem) {
        // Opens details for the given transaction item through navigateSafely, the same path the
        // other navigation lambdas use.
        fragment.navigateSafely(ToTransactionDetailsDirections(p1))
    }
}
