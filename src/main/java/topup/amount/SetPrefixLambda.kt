package topup.amount

import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class SetPrefixLambda(private val fragment: AmountFragment)
    : Function1<String, Unit> {
    override operator fun invoke(p1: String) {
        // A trailing space separates the prefix from the amount, e.g. "USD" shows as "USD ".
        fragment.binding.amountInput.mPrefix = p1 + " "
    }
}
