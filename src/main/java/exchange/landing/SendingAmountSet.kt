/*
 * Writes an amount supplied from outside the field into the sending amount field, then adjusts
 * that field's text size to the new content.
 */
package exchange.landing

import app.binding.ExchangeScreenBinding
import tech.prirelix.global.domain.entity.money.Amount
import tech.prirelix.global.feature.exchange.landing.ExchangeFragment

internal class SendingAmountSet(
    private val binding: ExchangeScreenBinding,
    private val fragment: ExchangeFragment
) : (Amount) -> Unit {
    override fun invoke(amount: Amount) {
        binding.fromAmountInput.setAmount(amount.value, true)
        fragment.applyAmountTextSize(binding.fromAmountInput)
    }
}
