/*
 * Sets the amount input's prefix to the given text plus one space, so "EUR" becomes "EUR ".
 */
package topup.amount

import tech.prirelix.global.feature.topUp.amount.AmountFragment

internal class SetPrefixLambda(private val fragment: AmountFragment)
    : Function1<String, Unit> {
    override operator fun invoke(prefix: String) {
        fragment.binding.amountInput.mPrefix = prefix + " "
    }
}
