/*
 * Sets the receiving amount field's prefix to the currency symbol of the chosen account currency,
 * followed by a single space.
 */
package exchange.landing

import app.binding.ExchangeScreenBinding
import app.icons.getCurrencySymbol
import fx.AccountCurrency

internal class ReceivingCurrencyPrefix(private val binding: ExchangeScreenBinding) :
    (AccountCurrency) -> Unit {
    override fun invoke(accountCurrency: AccountCurrency) {
        binding.toAmountInput.mPrefix =
            accountCurrency.resolveCurrency().getCurrencySymbol() + " "
    }
}
