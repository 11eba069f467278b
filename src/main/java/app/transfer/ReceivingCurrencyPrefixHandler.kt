/*
 * Callback setting the receiving field's prefix to the currency symbol plus a space; a null
 * currency leaves it unchanged.
 */
package app.transfer

import java.util.Currency

import app.binding6.FullScreenBinding
import app.icons.getCurrencySymbol

class ReceivingCurrencyPrefixHandler(private val binding: FullScreenBinding) :
    (Currency?) -> Unit {

    override fun invoke(currency: Currency?) {
        currency?.let { binding.receivingAmount.mPrefix = it.getCurrencySymbol() + " " }
    }
}
