package topup.amount

import app.fragment.navigateSafely
import tech.prirelix.global.domain.entity.payment.BankTransactionItem
import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class ShowTransactionLambda(private val fragment: AmountFragment)
    : Function1<BankTransactionItem, Unit> {
    override operator fun invoke(transaction: BankTransactionItem) {
        // Opens the bank page for the given transaction item through navigateSafely, the same path the
        // other navigation lambdas use.
        fragment.navigateSafely(ToPaymentBankAuthDirections(transaction))
    }
}
