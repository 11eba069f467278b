/*
 * Sets the amount field's prefix to the given text plus one space, so "USD" becomes "USD "; a
 * binding of another type makes the cast throw.
 */
package selravel.pay

import app.ui.binding8.AmountInputBinding
import tech.prirelix.global.feature.selraVel.pay.PayContactFragment

class PayPrefixChangedAction(
    private val fragment: PayContactFragment,
) : (String) -> Unit {
    override fun invoke(prefix: String) {
        (fragment.binding as AmountInputBinding).amountEt.mPrefix = "$prefix "
    }
}
