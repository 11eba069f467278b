/*
 * Callback setting the sending amount field's prefix to the currency symbol followed by one space.
 */
package app.transfer

import java.util.Currency

import app.binding6.FullScreenBinding
import app.icons.getCurrencySymbol

class SendingCurrencyPrefixHandler(private val binding: FullScreenBinding) :
    (Currency) -> Unit {

    override fun invoke(currency: Currency) {
        binding.sendingAmount.mPrefix = currency.getCurrencySymbol() + " "
    }
}
