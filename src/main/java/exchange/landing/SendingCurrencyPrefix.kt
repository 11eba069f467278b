/*
 * Sets the sending amount field's prefix to the symbol of the account balance's currency plus a
 * space.
 */
package exchange.landing

import app.binding.ExchangeScreenBinding
import app.icons.getCurrencySymbol
import models.Account

internal class SendingCurrencyPrefix(private val binding: ExchangeScreenBinding) : (Account) -> Unit {
    override fun invoke(account: Account) {
        binding.fromAmountInput.mPrefix =
            account.balance.currency.getCurrencySymbol() + " "
    }
}
